package com.android.launcher3.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** The launcher's access to UserManager: whether a profile is paused (quiet mode). */
public class UserManagerCompat {
    private final UserManager userManager;

    private UserManagerCompat(Context context) {
        userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public static UserManagerCompat getInstance(Context context) {
        return new UserManagerCompat(context.getApplicationContext());
    }

    /** The user profiles of this device user (the owner and its work profile, if any). */
    public java.util.List<UserHandle> getUserProfiles() {
        return userManager != null ? userManager.getUserProfiles() : java.util.Collections.emptyList();
    }

    public boolean isQuietModeEnabled(UserHandle user) {
        return userManager != null && userManager.isQuietModeEnabled(user);
    }
}
