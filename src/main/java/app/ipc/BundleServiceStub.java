/*
 * Abstract base for the receiving side of BundleService, which declares a zero flags constant.
 */
package app.ipc;

public abstract class BundleServiceStub extends z2.b_2 implements BundleService {
    public static final int DEFAULT_FLAGS = 0;
}
