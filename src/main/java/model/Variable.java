/*
 * Joins Declaration and Annotated; implementers supply resolveClass and getAnnotations.
 */
package model;

public abstract interface Variable extends Declaration, Annotated                                                         {

}
