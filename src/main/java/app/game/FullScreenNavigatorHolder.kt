/*
 * Defines a composition local for a full-screen navigator; reading it where no value is provided
 * throws IllegalStateException.
 */
package app.game

import androidx.compose.runtime.staticCompositionLocalOf

object FullScreenNavigatorHolder {
    val localFullScreenNavigator = staticCompositionLocalOf<Any> { missingFullScreenNavigator() }

    private fun missingFullScreenNavigator(): Any {
        throw IllegalStateException("No LocalFullScreenNavigator provided")
    }
}
