package app.button

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Sizes an icon by an IconData size, a TextUnit whose number is taken as dp. */
fun Modifier.size(size: TextUnit): Modifier = size(size.value.dp)
