/*
 * Generic single-method function from an untyped value to a T.
 */
package app.event;

public interface Transformer<T> {

    T apply(Object value);
}
