/*
 * Accepts an application when the FLAG_IS_GAME bit is set in its flags.
 */
package app.filter;

import android.content.pm.ApplicationInfo;

public final class GameFilter extends AppFilter {

    @Override
    public boolean matches(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
    }

}
