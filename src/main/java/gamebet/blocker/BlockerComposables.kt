/*
 * Holds an empty composable that the blocker screen passes as preview content.
 */
package gamebet.blocker

import androidx.compose.runtime.Composable

object BlockerComposables {
    val blockerLambda: @Composable () -> Unit = {}
}
