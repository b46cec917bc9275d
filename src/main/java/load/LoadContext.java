package load;

/** The options a font resource is transformed with (app.fonts.ResourceFontTransformer reads none). */
public interface LoadContext {
}
