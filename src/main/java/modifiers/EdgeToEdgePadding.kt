package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps content drawn edge to edge clear of the status and navigation bars. */
fun Modifier.edgeToEdgePadding(): Modifier = systemBarsPadding()
