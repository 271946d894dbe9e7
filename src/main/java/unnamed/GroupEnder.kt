package unnamed

import androidx.compose.runtime.Composer

/** Closes the last four groups of a Row's or Box's inline layout code, each a node (true) or a group (false). */
object GroupEnder {
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in listOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
