package unnamed

import androidx.compose.runtime.Composer

/** Remembers a layout node's new composite key hash and sets it on the node through block. */
object NodeUpdater {
    fun <T> update(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
