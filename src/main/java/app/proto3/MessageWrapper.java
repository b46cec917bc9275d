/*
 * Holds one Message. Its static initializer builds and discards an ExecutorLock(28) object when
 * the class loads.
 */
package app.proto3;

import app.location.fused.ExecutorLock;

public final class MessageWrapper {
    public static final int ZERO;
    public final Message message;

    static {
        ZERO = 0;
        new ExecutorLock(28).build();
    }


    public MessageWrapper(Message message) {
        this.message = message;
    }
}
