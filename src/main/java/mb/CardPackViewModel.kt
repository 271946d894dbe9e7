package mb

import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift.model.GiftItem
import app.items.PremiumRepository
import cards.CardModel
import com.selmenix.profile.shop.ShopItem.ShopPack
import kotlinx.coroutines.launch
import logging.LogWriter

/**
 * The card pack flow of the shop's pack dialog: the purchase page (the pack and the user's
 * diamonds), the purchase with diamonds, then the opening page that reveals the cards the box held.
 * Shared by the dialog and its two pages, which all resolve it on the dialog.
 */
class CardPackViewModel(
    private val userSync: UserSync,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {

    sealed class State {
        object Idle : State()
        data class Loaded(val diamonds: Int, val pack: ShopPack) : State()
        /** The pack is bought and its cards are read: the flow goes on to the opening page. */
        object NavigateToShop : State()
    }

    private val _state = MutableLiveData<State>(State.Idle)
    val state: LiveData<State> get() = _state

    private val _cards = MutableLiveData<List<CardModel>>()
    val cards: LiveData<List<CardModel>> get() = _cards

    private val _closed = MutableLiveData(false)
    /** True once the flow is over; the dialog then dismisses itself. */
    val closed: LiveData<Boolean> get() = _closed

    /** The dialog hands over the pack it was opened for. */
    fun load(pack: ShopPack) {
        if (_state.value != State.Idle) return
        _state.value = State.Loaded(userSync.getUser().diamonds, pack)
    }

    /** Pays the box with diamonds and opens it; its cards go to the opening page. */
    fun buy(pack: ShopPack) {
        viewModelScope.launch {
            premiumRepository.submitPayment(null, null, pack.id)
                .mapCatching { transactionId -> premiumRepository.fetchEntries(transactionId).getOrThrow() }
                .onSuccess { gifts ->
                    _cards.value = gifts.mapNotNull { (it.item as? GiftItem.Card)?.let { card -> CardModel(card.title, null, card.imageUrl, card.rarity) } }
                    userSync.refreshUser()
                    _state.value = State.NavigateToShop
                }
                .onFailure { LogWriter.d(it, "card pack purchase: $it") }
        }
    }

    fun close() {
        _closed.value = true
    }
}
