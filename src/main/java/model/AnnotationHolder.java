/*
 * Marker interface adding nothing to Declaration; implementers supply resolveClass and
 * getAnnotations.
 */
package model;

public interface AnnotationHolder extends Declaration{

}
