/*
 * Holds an int level paired with a non-null ItemMarker unit; the constructor rejects a null unit.
 */
package app.compat;

import di.module.Intrinsics;

public final class ThemeUnitHolder {
   public final int level;
   public final ItemMarker unit;
   public static final AlarmViewModel2 DEFAULT = new AlarmViewModel2();

   public ThemeUnitHolder(int level, ItemMarker unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.level = level;
      this.unit = unit;
   }
}
