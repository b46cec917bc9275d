/*
 * Extends Container alone and declares no members of its own.
 */
package model;

public abstract interface Reference extends  Container                             {

}
