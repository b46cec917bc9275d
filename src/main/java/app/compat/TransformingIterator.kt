package app.compat

/** The items of [source], each passed through [transform] as it is reached. */
class TransformingIterator<T, R>(private val source: Iterator<T>, private val transform: (T) -> R) : Iterator<R> {
    override fun hasNext(): Boolean = source.hasNext()
    override fun next(): R = transform(source.next())
}
