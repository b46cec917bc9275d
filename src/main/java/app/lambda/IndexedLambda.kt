package app.lambda

/** An R8 lambda group, of which the first commit has only the index CacheRegistry gives and not the bodies. */
class IndexedLambda(val index: Int)
