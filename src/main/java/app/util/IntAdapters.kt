package app.util

/** For a count the server may leave out: the value read, or else the related count read beside it. */
object IntAdapters {
    fun coalesce(value: Int?, fallback: Int?): Int = value ?: fallback!!
}
