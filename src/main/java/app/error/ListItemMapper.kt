/*
 * Converts a card item into its list UI state: an icon built from the card's info, a progress
 * block that only team cards get, and metadata wrapping the item itself.
 */
package app.error

import app.card.ui.CardProgressUiState
import app.card2.BetStatus
import app.card2.CardIconUiState
import app.model.card.CardItem

internal fun CardItem.toListItem(): CardUiState {
    // Progress is scaled by 100 and truncated, so 0.456 gives 45.
    val icon = CardIconUiState(
        icon = info().image.url,
        color = info().color,
        entity = entity(),
        progress = (progress() * 100).toInt(),
        level = info().level,
    )
    // Bet status turns Full once current expertise reaches the target; a missing unlock marks the
    // card locked.
    val progress = (this as? CardItem.Team)?.run {
        CardProgressUiState(
            currentExpertise = this.currentExpertise,
            targetExpertise = this.targetExpertise,
            betStatus = if (this.currentExpertise >= this.targetExpertise) BetStatus.Full else BetStatus.Pending,
            isLocked = this.entry.unlock == null,
        )
    }
    val meta = CardUiState.CardMetadata.UserMetadata(cardItem = this)

    return CardUiState(
        icon = icon,
        progress = progress,
        metadata = meta,
    )
}
