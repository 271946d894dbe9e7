package app.animation2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class OutlinedTextState{
    /**
     * Nullable Dp state; it stays null until a width is assigned.
     */
    val state = mutableStateOf<Dp?>(null)
}
