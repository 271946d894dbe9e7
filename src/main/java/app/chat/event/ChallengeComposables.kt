/*
 * Holds a shared challenge content composable whose body renders nothing.
 */
package app.chat.event

import androidx.compose.runtime.Composable

object ChallengeComposables {
    val challengeContent: @Composable () -> Unit = {}
}
