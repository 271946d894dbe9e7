/*
 * Wraps composable content so that, inside it, LocalTimerStyle provides DefaultTimerStyle; the
 * default content is empty, so a bare call draws nothing.
 */
package app.ui.timer

import a1.LocalTimerStyle
import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

// Provides DefaultTimerStyle to the given content
@SuppressLint("ComposableNaming")
@Composable
fun themedContainer(
    content: @Composable () -> Unit = {}
) {
    CompositionLocalProvider(
        LocalTimerStyle provides DefaultTimerStyle
    ) {
        content()
    }
}
