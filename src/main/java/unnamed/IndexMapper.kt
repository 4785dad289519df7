package unnamed

/** Maps each incoming index onto [items] (wrapped, or shifted by [offset] and clamped) and forwards it to [source]. */
class IndexMapper(
    val source: ActionHandler<Int?>,
    val wrap: Boolean,
    val items: List<Any?>,
    val offset: Int
) : ActionHandler<Int?> {

    /**
     * A null index is forwarded as null.
     */
    override suspend fun invoke(index: Int?) {
        val mappedIndex = index?.let {
            if (wrap) {
                val size = items.size
                // With 5 items, index 7 maps to 2.
                it % size
            } else {
                // With offset 2 and 5 items, index 9 maps to 4.
                clampIndex(it - offset, 0, items.size - 1)
            }
        }

        source.invoke(mappedIndex)
    }
}
