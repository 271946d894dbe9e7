package app.feed2

import java.util.function.Predicate

/**
 * Adapts SameItemFilter to Predicate; items, null included, pass straight through.
 */
class AvatarFilterPredicate(val function: SameItemFilter) : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        return function.invoke(item)
    }
}
