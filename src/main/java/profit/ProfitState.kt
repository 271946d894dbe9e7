package profit

import androidx.compose.ui.graphics.Color

/** An amount as a recap card shows it: its text and the colour it is drawn in. */
data class ProfitState(val color: Color, val text: String)
