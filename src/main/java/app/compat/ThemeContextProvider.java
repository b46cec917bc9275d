/*
 * Keeps a ContextThemeWrapper over a base context, using the theme id a ThemeManager resolves for
 * it, and rebuilds that wrapper when the resolved id changes. setTheme and recreate both resolve
 * again and compare the result with the stored id. Only on a change do they swap the wrapper and
 * notify the optional listener.
 */
package app.compat;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.theme.core.ThemeManager;
import app.theme.core.ThemeSet;
import app.theme.core.ThemeTarget;

import di.module.Intrinsics;



public final class ThemeContextProvider implements ThemeTarget {
   public final Context base;
   public final ThemeChangeListener listener;
   public final boolean recreateOnChange;
   public final ThemeManager resolver;
   public int themeId;
   public ContextThemeWrapper themedContext;

   public ThemeContextProvider(Context base, ThemeChangeListener listener, ThemeSet themeSet) {
      Intrinsics.checkNotNullParameter(base, "base");
      Intrinsics.checkNotNullParameter(themeSet, "themeSet");
      this.base = base;
      this.listener = listener;
      this.recreateOnChange = true;
      this.resolver = new ThemeManager(themeSet, this);
      // Resolved once here so getThemedContext is usable right after construction.
      this.themeId = this.resolver.resolveTheme(base);
      this.themedContext = new ContextThemeWrapper(base, this.themeId);
   }

   @Override
   public boolean isAttached() {
      return this.recreateOnChange;
   }

   @Override
   public void setTheme(int themeId) {
      // The themeId argument is ignored; the id always comes from resolving again against the base
      // context.
      int newThemeId = this.resolver.resolveTheme(this.base);
      // Equal ids leave the wrapper and listener untouched, so repeated calls without a real
      // change cost only the resolve.
      if (this.themeId != newThemeId) {
         this.themeId = newThemeId;
         this.themedContext = new ContextThemeWrapper(this.base, newThemeId);
         ThemeChangeListener listener = this.listener;
         if (listener != null) {
            listener.onThemeChanged();
         }
      }

   }

   @Override
   public void recreate() {
      int newThemeId = this.resolver.resolveTheme(this.base);
      if (this.themeId != newThemeId) {
         this.themeId = newThemeId;
         this.themedContext = new ContextThemeWrapper(this.base, newThemeId);
         ThemeChangeListener listener = this.listener;
         if (listener != null) {
            listener.onThemeChanged();
         }
      }

   }

   public final ContextThemeWrapper getThemedContext() {
      return this.themedContext;
   }
}
