/*
 * Opens a named resource as a stream through this class's loader, falls back to the system loader,
 * and rethrows any failure unchecked.
 */
package app.reflect.builtins;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceLoader {
    public static InputStream openResourceStream(String path) {
        try {
            InputStream systemResourceAsStream;
            URLConnection openConnection;
            ClassLoader classLoader = ResourceLoader.class.getClassLoader();
            // A null loader means the bootstrap loader, so the system loader is asked instead.
            if (classLoader == null) {
                systemResourceAsStream = ClassLoader.getSystemResourceAsStream(path);
                return systemResourceAsStream;
            }
            URL resource = classLoader.getResource(path);
            if (resource == null) {
                return null;
            }
            openConnection = resource.openConnection();
            // With caching off, the stream does not come from a shared cached connection.
            openConnection.setUseCaches(false);
            systemResourceAsStream = openConnection.getInputStream();
            return systemResourceAsStream;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
