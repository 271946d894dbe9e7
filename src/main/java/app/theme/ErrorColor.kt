package app.theme

import androidx.compose.ui.graphics.Color

/** The error colour of both palettes. */
val errorColor = Color(0xFFB00020)
