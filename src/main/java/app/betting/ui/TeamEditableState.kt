package app.betting.ui

import androidx.compose.ui.graphics.Color

/** How a team's pick button shows on a game: open to pick, picked, or the settled outcome of the pick. */
enum class TeamEditableState {
    // LeagueOddsCard's StyleTextView gives dark names to ordinals 0 and 2 (the white cards), white names to the others.
    Default, Selected, EditableUnselected, Won, Loose, Cancel;

    /** The team card's fill: white while open, purple when picked, the outcome's colour once settled. */
    fun cardBackground(): Background = when (this) {
        Default, EditableUnselected -> Background.Color(Color.White)
        Selected -> Background.Color(Color(0xFF6200C5))
        Won -> Background.Color(Color(0xFF13C9A8))
        Loose -> Background.Color(Color(0xFFFF17CC))
        Cancel -> Background.Stroke(Color(0xFFDABDFF), Color(0xFF9787A5), androidx.compose.ui.unit.Dp(1f))
    }

    fun shadowColor(): Color = if (this == Default || this == EditableUnselected) Color(0x33200E51) else Color(0x66200E51)

    /** The odd badge's fill. */
    fun backgroundColor(): Color = when (this) {
        Default -> Color(0xFFE7DFE5)
        EditableUnselected -> Color(0xFFF2F3F8)
        else -> Color.White
    }

    /** The odd badge's text. */
    fun textColor(): Color = when (this) {
        Default -> Color(0xFF9787A5)
        EditableUnselected -> Color(0xFF200E51)
        Selected -> Color(0xFF6200C5)
        Won -> Color(0xFF13C9A8)
        Loose -> Color(0xFFFF17CC)
        Cancel -> Color(0xFF9787A5)
    }
}
