/*
 * Declares getTypeParameters, which returns a raw ArrayList with no element type.
 */
package model;

import java.util.ArrayList;

public abstract interface TypeParameterOwner extends Annotated                                                  {

	
	public abstract ArrayList  getTypeParameters();
}
