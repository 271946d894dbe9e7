package ui

import androidx.compose.runtime.Composer

/** Opens and closes the group key (a node when isNode), then opens the group nextKey. */
object ComposerHelper {
    fun startGroup(composer: Composer, key: Int, isNode: Boolean, nextKey: Int) {
        if (isNode) composer.startNode() else composer.startReplaceableGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(nextKey)
    }
}
