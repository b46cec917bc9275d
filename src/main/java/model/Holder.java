/*
 * Joins Container and TypeParameterOwner; implementers must supply getTypeParameters as well.
 */
package model;

public abstract interface Holder extends  Container, TypeParameterOwner                        {

}
