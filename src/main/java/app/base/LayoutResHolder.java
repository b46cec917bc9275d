/*
 * Abstract holder for a layout resource id, set in the constructor and replaceable later through
 * setLayoutRes.
 */
package app.base;

public abstract class LayoutResHolder {
    private int layoutRes;

    public LayoutResHolder(int i) {
        this.layoutRes = i;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public final void setLayoutRes(int i) {
        this.layoutRes = i;
    }
}
