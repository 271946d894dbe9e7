/*
 * Shows content as a toast that fades in and slides up from its own height, and times its own
 * dismissal. Each time visible turns true, a three-second timer starts, and when it ends onDismiss
 * is called. The toast hides only once the caller sets visible to false.
 */
package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

/**
 * A toast that slides in while [visible], at most [maxWidth] wide and [offset] above its place,
 * and asks to be dismissed three seconds after it shows.
 */
@Composable
fun AnimatedToast(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    visible: Boolean,
    onDismiss: () -> Unit,
    maxWidth: Dp,
    offset: Dp,
) {
    // The timer calls the newest onDismiss even if a new lambda arrived while waiting, without
    // restarting.
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    // Keyed on visible, so turning false cancels a pending timer and turning true again starts a
    // fresh one.
    LaunchedEffect(visible) {
        if (visible) {
            delay(3000)
            currentOnDismiss.value()
        }
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        // The negative y offset lifts the toast by offset above where it is placed.
        Box(Modifier.widthIn(max = maxWidth).offset(y = -offset)) { content() }
    }
}
