package app.feed2

import java.util.function.Predicate

/**
 * Adapts ActiveItemFilter to Predicate; items, null included, pass straight through.
 */
class AvatarItemPredicate(val function: ActiveItemFilter) : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        return function.invoke(item)
    }
}
