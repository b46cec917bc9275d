/*
 * Combines Declaration and Annotated and declares no additional members.
 */
package model;

public abstract interface Symbol extends   Declaration, Annotated                                                         {

}
