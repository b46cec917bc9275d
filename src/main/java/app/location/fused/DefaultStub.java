/*
 * Abstract binder stub base for BinderContract, attached with a null interface descriptor, with
 * FLAGS fixed at 0.
 */
package app.location.fused;

import location.BinderContract;

public abstract class DefaultStub extends InterfaceStub implements BinderContract {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected DefaultStub() {
        super(null);
    }
}
