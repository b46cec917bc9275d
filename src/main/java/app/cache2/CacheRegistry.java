/*
 * Holds one shared IndexedLambda, built with 16, in a static field.
 */
package app.cache2;

import app.lambda.IndexedLambda;

public final class CacheRegistry {

    public static final IndexedLambda cache = new IndexedLambda(16);
}
