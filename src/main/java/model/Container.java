/*
 * Joins Declaration and Annotated without declaring any members of its own.
 */
package model;

public abstract interface Container extends Declaration, Annotated                                                          {

}
