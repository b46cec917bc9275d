/*
 * Core declaration contract: resolve a ClassDescriptor from a ClassSymbol and expose annotations.
 */
package model;

import names.ClassSymbol;

import java.util.Collection;

public abstract interface Declaration extends Annotated                                   {
 
	
	public abstract ClassDescriptor resolveClass(ClassSymbol classId) ;
	
	/**
	 * Returns a raw Collection, so callers must cast each element.
	 */
	public abstract Collection getAnnotations();
	
}
