/*
 * Holds one shared EmptyMaps instance, reached as Defaults.instance.
 */
package defaults;

public abstract class Defaults {
	public final static EmptyMaps instance=new EmptyMaps();
}
