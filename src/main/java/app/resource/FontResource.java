package app.resource;

/** A loaded font resource that app.fonts.ResourceFontTransformer wraps. */
public interface FontResource {
}
