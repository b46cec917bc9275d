/*
 * Extends ClickAction and adds no members, like Generic.
 */
package model;

public abstract interface Typed extends  ClickAction            {

}
