package transform;

import app.resource.FontResource;
import load.LoadContext;

/** Turns one font resource into another (app.fonts.ResourceFontTransformer). */
public interface FontTransformer {
    FontResource transform(FontResource fontResource, LoadContext loadContext);
}
