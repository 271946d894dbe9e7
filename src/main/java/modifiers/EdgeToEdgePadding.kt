package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps content drawn edge to edge clear of the status and navigation bars. */
fun Modifier.edgeToEdgePadding(): Modifier = systemBarsPadding()

/** A full screen's defaults: its content kept clear of the system bars, as edgeToEdgePadding does. */
fun Modifier.applyScreenDefaults(): Modifier = edgeToEdgePadding()
