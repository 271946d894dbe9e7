/*
 * Immutable values that one team tile is drawn from.
 */
package feed.teams

import androidx.compose.ui.graphics.Color

data class FeedTeamItemUiState(
    val id: String,
    val name: String,
    val image: String,
    val color: Color,
    val isEditable: Boolean,
    val isSelected: Boolean,
    val textSelectedColor: Color
)
