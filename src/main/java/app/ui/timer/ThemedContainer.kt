package app.ui.timer

import a1.LocalTimerStyle
import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import d1.CompositionLocalProvider

// Provides DefaultTimerStyle to the given content
@SuppressLint("ComposableNaming")
@Composable
fun themedContainer(
    content: @Composable () -> Unit = {}
) {
    // Only composables inside content read DefaultTimerStyle; code outside this block keeps the
    // outer value.
    CompositionLocalProvider(
        LocalTimerStyle provides DefaultTimerStyle
    ) {
        content()
    }
}
