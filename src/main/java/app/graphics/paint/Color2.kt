package app.graphics.paint

import androidx.compose.ui.graphics.Color

/** The Compose colour under the name the UI states give it. */
typealias Color2 = Color

/** A colour from its packed value (Color.value as a Long), as ColorUtils' ...Long helpers return it. */
fun Color2(packed: Long): Color2 = Color(packed.toULong())
