/*
 * Subtype of Variable adding no members, so it keeps the full Declaration contract.
 */
package model;

public abstract interface Parameter extends Variable                                                         {

}
