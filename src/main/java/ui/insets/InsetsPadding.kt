package ui.insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content above the navigation bar (the status bar is padded by the screen's header). */
fun Modifier.insetsPadding(): Modifier = navigationBarsPadding()
