/*
 * Holds a fixed index-to-name table of binding variable names, built once when the class loads.
 */
package app.base;

import android.util.SparseArray;

public abstract class BindingVariables {
    public static final SparseArray<String> bindingNames;

    static {
        // Capacity 9 matches the nine entries put below; index 0 maps to "_all" and the remaining
        // names follow in ASCII order.
        SparseArray<String> sparseArray = new SparseArray<>(9);
        bindingNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "adModel");
        sparseArray.put(2, "addPlaceHolder");
        sparseArray.put(3, "callback");
        sparseArray.put(4, "enableAd");
        sparseArray.put(5, "lightPlaceHolder");
        sparseArray.put(6, "model");
        sparseArray.put(7, "showPreloadAds");
        sparseArray.put(8, "vm");
    }
}
