/*
 * Holds a deck of reward cards as Compose state, top card last; dismissTopCard pops that card,
 * clears the current card, waits 100 ms, makes the popped card current and then emits a result
 * event.
 */
package app.reward2

import androidx.compose.runtime.mutableStateOf
import app.card2.RewardItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

class CardDeck(cardsData: List<RewardItem>) {
    val swipeEventsFlow = MutableSharedFlow<Unit>()
    val swipeEvents = swipeEventsFlow
    val resultEventsFlow = MutableSharedFlow<Unit>()
    val resultEvents = resultEventsFlow
    val currentCardState = mutableStateOf<RewardItem?>(null)
    val currentCard = currentCardState
    val isBusyState = mutableStateOf(false)
    val isBusy = isBusyState
    val cardsState = mutableStateOf(cardsData.toMutableList())
    val deckCards = cardsState

    suspend fun dismissTopCard() {
        this.isBusyState.value = false
        val cards = this.cardsState.value
        val topCard = cards.lastOrNull()
        topCard?.let { this.cardsState.value = cards.dropLast(1).toMutableList() }
        this.currentCardState.value = null
        // The null gap makes observers see a change even if the same card becomes current again.
        delay(100L)
        this.currentCardState.value = topCard
        this.resultEventsFlow.emit(Unit)
    }
}
