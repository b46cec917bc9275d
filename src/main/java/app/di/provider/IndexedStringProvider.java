/*
 * Serves a Context or one of five configured URL strings from the module, chosen by type: 0 gives
 * the context, and every other value goes through selectString. Each value is read from the
 * module's fields at call time and checked for null.
 */
package app.di.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndexedStringProvider implements Provider {
  public final int type;

  public final ConfigModule module;

  public IndexedStringProvider(final ConfigModule module, final int type) {
    this.type=type;
    this.module=module;
  }

  @Override
  public Object get() {
    // Types 1 through 5 and any other value take the same path, so the switch in selectString is
    // what tells them apart.
    switch (type) {
      case 0: {
        Context _context = module.context;
        Preconditions.checkNotNullFromProvides(_context);
        return _context;
      }
      case 1:
        return selectString();
      case 2:
        return selectString();
      case 3:
        return selectString();
      case 4:
        return selectString();
      default:
        return selectString();
    }
  }

  public String selectString() {
    switch (type) {
      case 1: {
        String _result = module.newsBaseUrl;
        Preconditions.checkNotNullFromProvides(_result);
        return _result;
      }
      case 2: {
        String _result = module.newsApiUrlPath;
        Preconditions.checkNotNullFromProvides(_result);
        return _result;
      }
      case 3: {
        String _result = module.weatherBaseUrl;
        Preconditions.checkNotNullFromProvides(_result);
        return _result;
      }
      case 4: {
        String _result = module.wallpaperBaseUrl;
        Preconditions.checkNotNullFromProvides(_result);
        return _result;
      }
      // Type 5 and any type not listed above, including 0 or negative values if selectString is
      // called directly, yields the wallpaper API path.
      default: {
        String _result = module.wallpaperApiUrlPath;
        Preconditions.checkNotNullFromProvides(_result);
        return _result;
      }
    }
  }
}
