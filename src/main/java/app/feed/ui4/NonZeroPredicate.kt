/*
 * An Int predicate that is true for every value except 0.
 */
package app.feed.ui4

object NonZeroPredicate: Function1<Int, Boolean> {
    override fun invoke(value: Int): Boolean {
        return value != 0
    }
}
