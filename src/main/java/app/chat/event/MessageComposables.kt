/*
 * Holds message and reaction content composables, and both bodies render nothing.
 */
package app.chat.event

import androidx.compose.runtime.Composable

object MessageComposables {
    val messageContent: @Composable () -> Unit = {}
    val reactionContent: @Composable () -> Unit = {}
}
