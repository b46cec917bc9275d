// Stands in for the Sesame bridge library's shortcut record (ninja.sesame.lib.bridge.v1.SesameShortcut), which no
// registry serves: the fields app.shortcut.ShortcutIcons reads. Nothing makes one here, as no Sesame app is connected.
package ninja.sesame.lib.bridge.v1;

public final class SesameShortcut {
    public String id;
    public String packageName;
    public String componentName;
    public String iconUri;
}
