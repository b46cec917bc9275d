/*
 * IOException with four constructors. One takes a plain message. Two report running out of space
 * in a flat byte array, with or without detail appended, and keep the IndexOutOfBoundsException as
 * the cause. One appends a status code to the message.
 */
package app.io;

import java.io.IOException;

public final class WriteException extends IOException {
    public WriteException(String str) {
        super(str);
    }

    public WriteException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super(
            "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str),
            indexOutOfBoundsException
        );
    }

    /**
     * For example, (404, "fetch failed", e) gives "fetch failed, status code: 404" with e as the
     * cause.
     */
    public WriteException(int statusCode, String str, IOException iOException) {
        super(
                str + ", status code: " + statusCode,
                iOException
        );
    }

    public WriteException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super(
             "CodedOutputStream was writing to a flat byte array and ran out of space.",
             indexOutOfBoundsException
        );
    }
}
