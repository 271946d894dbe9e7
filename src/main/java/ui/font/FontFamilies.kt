package ui.font

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily

/** The font family kept across recompositions. */
@Composable
fun rememberFontFamily(fontFamily: FontFamily): FontFamily = remember(fontFamily) { fontFamily }
