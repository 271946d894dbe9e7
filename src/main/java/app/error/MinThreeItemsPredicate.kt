/*
 * Tests whether a list of any element type holds at least three items.
 */
package app.error

private object MinThreeItemsPredicate : (List<*>) -> Boolean {
    override fun invoke(it: List<*>): Boolean = it.size >= 3
}
