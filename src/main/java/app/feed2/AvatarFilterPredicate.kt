package app.feed2

import java.util.function.Predicate

/**
 * Adapts SameItemFilter to Predicate; each selection passes straight through.
 */
class AvatarFilterPredicate(val function: SameItemFilter) : Predicate<AvatarItemSelection> {
    override fun test(item: AvatarItemSelection): Boolean {
        return function.invoke(item)
    }
}
