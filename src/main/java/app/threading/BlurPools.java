/*
 * Holds one shared BlurThreadPool instance, created when the class loads.
 */
package app.threading;

public abstract class BlurPools {
    public static final BlurThreadPool pools = new BlurThreadPool();
}
