/*
 * Extends Declaration only and declares nothing further for implementers to provide.
 */
package model;

public abstract interface Lookup extends Declaration                                                         {

	
	
}
