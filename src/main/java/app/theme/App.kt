/*
 * Opens and then closes an empty replaceable group on the given composer, and returns nothing.
 */
package app.theme

import androidx.compose.runtime.Composer

@JvmName("getApp")
fun getApp(composer: Composer) {
    composer.startReplaceableGroup(-1929449773)
    composer.endReplaceableGroup()
}
