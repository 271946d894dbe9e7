package an

/**
 * Lets the contact selmenix section through only when non-empty.
 */
object NonEmptyCollectionPredicate : (List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>): Boolean = list.isNotEmpty()
}
