package wrapper;

import android.content.res.Resources;

import app.resource.FontResource;

/** A font resource tied to the Resources it is resolved against. */
public final class ResourceTypefaceWrapper implements FontResource {
    public final Resources resources;
    public final FontResource resource;

    public ResourceTypefaceWrapper(Resources resources, FontResource resource) {
        this.resources = resources;
        this.resource = resource;
    }
}
