/*
 * Static table from integer ids 0 to 9 to binding variable names, filled once when the class
 * loads, with 0 mapped to "_all".
 */
package binding;

import android.util.SparseArray;

public abstract class BindingKeys {
  public static final SparseArray<String> keys = new SparseArray<>(10);

  static {
    keys.put(0, "_all");
    keys.put(1, "adModel");
    keys.put(2, "addPlaceHolder");
    keys.put(3, "callback");
    keys.put(4, "data");
    keys.put(5, "enableAd");
    keys.put(6, "lightPlaceHolder");
    keys.put(7, "model");
    keys.put(8, "showPreloadAds");
    keys.put(9, "vm");
  }
}
