package gb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.rewards7.CardsRepository
import cards.CardModel
import kotlinx.coroutines.flow.combine
import r9.Event

/** Every card of the game by category, the user's own ones marked; a card tapped shows its info, or, when locked, the locked card. */
class AllCardsViewModel(cardsRepository: CardsRepository) : ViewModel() {

    sealed class Effect {
        data class ShowCardInfo(val cardId: String) : Effect()
        data class ShowLockedCard(val card: CardModel) : Effect()
    }

    val cards: LiveData<List<CardItem>> = cardsRepository.cards
        .combine(cardsRepository.groupedCards) { categories, userCards ->
            val ownedIds = userCards.cards.map { it.card.id }.toSet()
            categories.sortedBy { category -> category.cards.firstOrNull()?.category?.order ?: Int.MAX_VALUE }
                .flatMap { category ->
                    val owned = category.cards.count { it.id in ownedIds }
                    listOf(CardItem.Category(category.name.orEmpty(), "$owned/${category.cardsCount}")) +
                        category.cards.map { CardItem.Card(it, it.id in ownedIds) }
                }
        }
        .asLiveData()

    private val _state = MutableLiveData<Event<Effect>>()
    val state: LiveData<Event<Effect>> get() = _state

    fun onCardClick(item: CardItem.Card) {
        _state.value = Event(
            if (item.owned) Effect.ShowCardInfo(item.card.id)
            else Effect.ShowLockedCard(CardModel(item.card.team.name.orEmpty(), item.card.description, item.card.iconUrl, item.card.rarity))
        )
    }

    /** The card of the list with this id, for its info dialog. */
    fun card(cardId: String): app.cards2.CardInfo? =
        cards.value?.firstNotNullOfOrNull { (it as? CardItem.Card)?.card?.takeIf { card -> card.id == cardId } }
}
