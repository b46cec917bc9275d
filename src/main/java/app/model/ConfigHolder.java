package app.model;

import android.support.v4.media.session.i_2;

/**
 * Holds a single InsertDefaultCitiesState. DEFAULT_VALUE is the constant 0.
 */
public final class ConfigHolder {
   public static final int DEFAULT_VALUE;
   public final InsertDefaultCitiesState config;

   static {
      DEFAULT_VALUE = 0;
      new i_2(20);
   }

   public ConfigHolder(InsertDefaultCitiesState config) {
      this.config = config;
   }
}
