package app.media

/** Joins a loaded page onto the list loaded so far: the old items, then the new ones. */
object ListJoinRule {
    /** Typed so that it serves lists of any item type; lists are erased at run time. */
    @Suppress("UNCHECKED_CAST")
    val instance: (List<Any?>, List<Any?>) -> List<Nothing> = { oldList, newItems -> (oldList + newItems) as List<Nothing> }
}
