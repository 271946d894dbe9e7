package app.ui.modifier

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

/** At least one line of [style] wide and tall, so a round background behind a short text stays a circle. */
fun Modifier.sizeToText(style: TextStyle): Modifier = composed {
    val lineHeight = rememberTextMeasurer().measure("0", style).size.height
    val side = with(LocalDensity.current) { lineHeight.toDp() }
    defaultMinSize(minWidth = side, minHeight = side)
}
