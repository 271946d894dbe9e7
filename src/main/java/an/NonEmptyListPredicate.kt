package an

/**
 * Lets the selmenix section through only when its list has entries.
 */
object NonEmptyListPredicate : (List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>): Boolean = list.isNotEmpty()
}
