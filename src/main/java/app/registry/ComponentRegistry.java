package app.registry;

import android.content.Context;

import java.util.HashMap;

import y4.c_2;

/**
 * Keeps the settings object and an initially empty HashMap. The constructor does not store the
 * context argument.
 */
public final class ComponentRegistry {
   public final c_2 settings;
   public final HashMap entries = new HashMap();

   public ComponentRegistry(Context context, c_2 settings) {
      this.settings = settings;
   }
}
