package app.modal

import androidx.compose.runtime.staticCompositionLocalOf

/** The bottom sheet controller of the screen that hosts a composable; null where none is provided. */
val LocalSheetController = staticCompositionLocalOf<BottomSheetController?> { null }
