/*
 * Implements FontTransformer by pairing each font resource with the Android Resources in a
 * ResourceTypefaceWrapper. A null resource yields null.
 */
package app.fonts;

import load.LoadContext;

import android.content.res.Resources;

import app.resource.FontResource;

import transform.FontTransformer;

import wrapper.ResourceTypefaceWrapper;

public final class ResourceFontTransformer implements FontTransformer {

    public final Resources resources;

    /**
     * Both branches store the same value, so the int argument has no effect on the result.
     */
    public ResourceFontTransformer(Resources resources, int i) {
        if (i != 1) {
            this.resources = resources;
            return;
        }
        this.resources = resources;
    }

    @Override
    public final FontResource transform(FontResource fontResource, LoadContext loadContext) {
        if (fontResource == null) {
            return null;
        }
        return new ResourceTypefaceWrapper(this.resources, fontResource);
    }
}
