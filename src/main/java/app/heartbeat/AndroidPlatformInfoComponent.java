/*
 * Factory that builds a LibraryVersion pairing a fixed library name with a value read from the
 * Android context at creation time. The dispatcher's type picks that value: the target SDK, the
 * minimum SDK, a device form factor, or, for any other type, a value derived from the installer
 * package name.
 */
package app.heartbeat;

import app.components.ProviderDispatcher;
import container.ComponentFactory;
import container.ComponentLookup;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.firebase.FirebaseCommonRegistrar;

public final class AndroidPlatformInfoComponent implements ComponentFactory {
  public final LibraryVersionExtractor platformInfo;
  public final String libraryName;

  public AndroidPlatformInfoComponent(String libraryName, ProviderDispatcher platformInfo) {
    this.libraryName = libraryName;
    this.platformInfo = platformInfo;
  }

  @Override
  public final Object create(ComponentLookup componentContainer){
    Context ctx = (Context) componentContainer.get(Context.class);
    // The dispatcher's type selects which platform value is reported as the version.
    int type = ((ProviderDispatcher) platformInfo).type;
    // Starts as the empty string because LibraryVersion rejects a null version, so a missing
    // application info or installer still yields an entry.
    String version = "";
    switch (type) {
      case 13: {
        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
        if (applicationInfo != null) {
          version = String.valueOf(applicationInfo.targetSdkVersion);
        }
        break;
      }
      case 14: {
        ApplicationInfo applicationInfo = ctx.getApplicationInfo();
        if (applicationInfo != null) {
          version = String.valueOf(applicationInfo.minSdkVersion);
        }
        break;
      }
      // Features are tested in a fixed order and the first hit wins, so a device reporting both
      // television and watch gets "tv"; matching none of the four leaves the version empty.
      case 15:
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
          version = "tv";
          break;
        }
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
          version = "watch";
          break;
        }
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
          version = "auto";
          break;
        }
        if (ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
          version = "embedded";
        }
        break;
      default: {
        String installerPackageName = ctx.getPackageManager()
            .getInstallerPackageName(ctx.getPackageName());
        // When no installer package is returned, the version stays empty.
        if (installerPackageName != null) {
          version = FirebaseCommonRegistrar.a(installerPackageName);
        }
        break;
      }
    }
    return new LibraryVersion(this.libraryName, version);
  }
}
