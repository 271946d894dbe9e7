package app.feed2

import java.util.function.Predicate

/**
 * Adapts ActiveItemFilter to Predicate; each selection passes straight through.
 */
class AvatarItemPredicate(val function: ActiveItemFilter) : Predicate<AvatarItemSelection> {
    override fun test(item: AvatarItemSelection): Boolean {
        return function.invoke(item)
    }
}
