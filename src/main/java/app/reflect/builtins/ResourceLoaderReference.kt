/*
 * Wraps ResourceLoader.openResourceStream as a (String) -> InputStream? function.
 */
package app.reflect.builtins

import java.io.InputStream

class ResourceLoaderReference : (String) -> InputStream? {
    override fun invoke(code: String): InputStream? {
        return ResourceLoader.openResourceStream(code)
    }
}
