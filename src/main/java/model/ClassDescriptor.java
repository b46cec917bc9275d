/*
 * Marker interface declaring no members beyond those inherited from Annotated.
 */
package model;

public abstract interface ClassDescriptor extends Annotated                                                        {}
