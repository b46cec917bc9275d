/*
 * Transformation that returns the given FontResource unchanged for any width and height, and adds
 * nothing to a MessageDigest, shared through a single INSTANCE.
 */
package app.decode;

import a2.r_2;

import app.resource.FontResource;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements r_2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // a2.r_2
    public final FontResource a(g_2 glide, FontResource fontResource, int width, int height) {
        return fontResource;
    }

    /**
     * Writes no bytes, so this transformation contributes nothing to the digest it is given.
     */
    @Override // a2.r_2
    public final void b(MessageDigest messageDigest) {
    }
}
