/*
 * Marker subtype of Container that declares nothing of its own.
 */
package model;

public abstract interface Sealed extends  Container                        {

}
