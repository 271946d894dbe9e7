package app.animation2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

class OutlinedTextState{
    /**
     * The message shown; it stays null until a message is set, and is set back to null to hide it.
     */
    val state = mutableStateOf<String?>(null)
}
