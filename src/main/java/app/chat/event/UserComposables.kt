/*
 * Holds a shared user content composable whose body renders nothing.
 */
package app.chat.event

import androidx.compose.runtime.Composable

object UserComposables {
    val userContent: @Composable () -> Unit = {}
}
