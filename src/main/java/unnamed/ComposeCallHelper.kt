package unnamed

import androidx.compose.runtime.Composer

/** Runs a layout's modifier materializer, then opens the group (key) that holds the layout's content. */
object ComposeCallHelper {
    fun <T> invokeContent(changed: Int, content: (T, Composer, Int) -> Unit, updater: T, composer: Composer, key: Int) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
