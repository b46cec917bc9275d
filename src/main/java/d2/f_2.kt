package d2

/**
 * A memory cache that the system can ask to shrink (Glide's MemoryCache under its shipped member
 * names): [h] trims it for a memory level, [i] clears it.
 */
interface f_2 {
    fun h(level: Int)

    fun i()
}
