package app.talsavo

import androidx.compose.ui.graphics.Color

/** Color selection handler that ignores input (used for preview). */
val IgnoreColorSelection: (Color) -> Unit = { _ -> }
