/*
 * Lookup table from the integer binding variable ids 0 to 12 to their variable names, filled once
 * when the class loads.
 */
package app.binding;

import android.util.SparseArray;

public abstract class DataBindingIds {
  /**
   * Capacity 13 matches the thirteen puts; id 0 maps to "_all".
   */
  public static final SparseArray bindingIds = new SparseArray(13);

  static {
    bindingIds.put(0, "_all");
    bindingIds.put(1, "adModel");
    bindingIds.put(2, "addPlaceHolder");
    bindingIds.put(3, "callback");
    bindingIds.put(4, "ctaText");
    bindingIds.put(5, "enableAd");
    bindingIds.put(6, "inflatedVisibility");
    bindingIds.put(7, "lightPlaceHolder");
    bindingIds.put(8, "listener");
    bindingIds.put(9, "model");
    bindingIds.put(10, "showPreloadAds");
    bindingIds.put(11, "viewModel");
    bindingIds.put(12, "vm");
  }
}
