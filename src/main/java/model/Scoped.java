/*
 * Joins Container and TypeParameterOwner without adding any further members.
 */
package model;

public abstract interface Scoped extends  Container, TypeParameterOwner                        {

}
