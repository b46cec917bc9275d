/*
 * Marker interface that extends ClickAction alone and adds no members.
 */
package model;

public abstract interface Generic extends  ClickAction            {

}
