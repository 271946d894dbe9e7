package app.avatar.header

/** Orders enum constants in declaration order. */
class OrdinalComparator<T : Enum<T>> : Comparator<T> {
    override fun compare(a: T, b: T): Int = a.ordinal.compareTo(b.ordinal)
}
