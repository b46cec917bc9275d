/*
 * Same shape as DefaultStub but for TokenContract: a binder stub attached with a null descriptor,
 * with FLAGS fixed at 0.
 */
package app.location.fused;

import location.TokenContract;

public abstract class DefaultTokenStub extends InterfaceStub implements TokenContract {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected DefaultTokenStub() {
        super(null);
    }
}
