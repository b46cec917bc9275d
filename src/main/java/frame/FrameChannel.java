/*
 * A marker type: a Closeable with no members of its own.
 */
package frame;

import java.io.Closeable;

public interface FrameChannel extends Closeable {
}
