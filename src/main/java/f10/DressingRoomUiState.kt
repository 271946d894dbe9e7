package f10

import app.card.ui.CardUiState

/** The dressing room's rows, in the order they are shown; isLoading holds until the cards first arrive. */
data class DressingRoomUiState(
    val cards: List<DressingRoomItem> = emptyList(),
    val isLoading: Boolean = true
)

sealed class DressingRoomItem {
    object Title : DressingRoomItem()

    data class CategoryHeader(val title: String, val available: String) : DressingRoomItem()

    data class Cards(val cards: List<CardUiState>) : DressingRoomItem()

    data class UnlockHint(val text: String) : DressingRoomItem()

    data class CountCards(val text: String) : DressingRoomItem()
}
