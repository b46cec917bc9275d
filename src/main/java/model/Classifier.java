/*
 * Combines Variable, Annotated and TypeParameterOwner, so implementers provide resolveClass,
 * getAnnotations and getTypeParameters.
 */
package model;

public abstract interface Classifier extends   Variable, Annotated, TypeParameterOwner                                                      {

}
