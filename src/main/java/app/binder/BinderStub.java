/*
 * Abstract ServiceInterface stub over BinderStubBase, whose DEFAULT_VALUE constant is zero.
 */
package app.binder;

import ipc.BinderStubBase;

public abstract class BinderStub extends BinderStubBase implements ServiceInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
