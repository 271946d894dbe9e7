/*
 * Lets the contact section through only when its list has entries.
 */
package an

object NonEmptyItemListPredicate : (List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>): Boolean = list.isNotEmpty()
}
