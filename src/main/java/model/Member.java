/*
 * Another AnnotationHolder subtype that adds no methods or constants.
 */
package model;

public abstract interface Member extends  AnnotationHolder                         {

}
