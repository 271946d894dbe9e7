package com.selmenix.profile.shop

import account.sync.UserSync
import analytics.AppLogger
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.CardRepository
import app.competition.models.AssetCategory
import app.graphql2.Box
import app.inputs.ItemType
import app.items.PremiumRepository
import avatar.model.AvatarItem
import avatar.model.AvatarSubcategory
import com.selmenix.profile.customviews.LensOpeView
import com.selmenix.squad.R
import hb.JerseyOpeModel
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import otpreward.OtpRewardType
import r9.Event

/**
 * The shop page of the profile tab (the view version; the Compose shop has its own view model):
 * the card packs and boost packs of the shop's boxes, paid in diamonds, and the avatar items of the
 * selected category.
 */
class ShopViewModel(
    private val context: Context,
    private val userSync: UserSync,
    private val cardRepository: CardRepository,
    private val premiumRepository: PremiumRepository,
) : ViewModel() {

    sealed class State {
        data class ShowToast(val text: String, val duration: Int) : State()
        data class ShowOtp(val params: OtpRewardType?) : State()
        /** value: whether the purchase went through. */
        data class ShowPurchaseResult(val value: Boolean) : State()
        data class ShowBoostResult(val result: BoostResult) : State()
        data class ShowOperation(val value: JerseyOpeModel) : State()
        data class ShowLens(val value: LensOpeView.ViewType) : State()
    }

    enum class BoostResult { PURCHASE_BOOST, NOT_ENOUGH_DIAMONDS, UNKNOWN }

    private val _state = MutableLiveData<Event<State>>()
    val state: LiveData<Event<State>> get() = _state

    private val _avatars = MutableLiveData<List<AvatarItem>>()
    val avatars: LiveData<List<AvatarItem>> get() = _avatars

    private val _cardPacks = MutableLiveData<List<ShopItem.ShopPack>>()
    val cardPacks: LiveData<List<ShopItem.ShopPack>> get() = _cardPacks

    private val _boostPacks = MutableLiveData<List<ShopItem.BoostPack>>()
    val boostPacks: LiveData<List<ShopItem.BoostPack>> get() = _boostPacks

    private var subcategories: List<AvatarSubcategory>? = null
    private var locale: Locale? = null

    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "shop: $exception")
        showToast(context.getString(R.string.shop_purchase_failed))
    }

    init {
        refresh()
    }

    /** Reloads the shop's boxes and the user's lens. */
    fun refresh() {
        viewModelScope.launch(handler) {
            val boxes = premiumRepository.fetchItems().getOrThrow()
            _cardPacks.value = boxes.filter { it.holds(ItemType.CARDPACKS) }
                .map { ShopItem.ShopPack(it.id, it.imageUrl, it.amount ?: 0, it.name.orEmpty(), it.description) }
            _boostPacks.value = boxes.filter { it.holds(ItemType.REDS) || it.holds(ItemType.REDS_PACKS) }
                .map { box -> ShopItem.BoostPack(box.id, box.items.orEmpty().sumOf { it?.quantity ?: 0 }, box.amount ?: 0) }
        }
        viewModelScope.launch(handler) {
            val lenses = userSync.fetchUser().assets.filter { it.category == AssetCategory.Snapchatlens }.sumOf { it.count }
            if (lenses > 0) post(State.ShowLens(if (lenses > 1) LensOpeView.ViewType.PACK else LensOpeView.ViewType.DEFAULT))
        }
    }

    /** A new language reloads the shop, whose names come from the server in it. */
    fun setLocale(locale: Locale) {
        if (this.locale != null && this.locale != locale) refresh()
        this.locale = locale
    }

    /** Shows the avatar items of the category, matched by its name; null or unknown shows none. */
    fun selectCategory(categoryType: String?) {
        viewModelScope.launch(handler) {
            val all = subcategories ?: cardRepository.loadSets().getOrThrow().flatMap { it.subcategories }.also { subcategories = it }
            val subcategory = all.firstOrNull { it.name.equals(categoryType, ignoreCase = true) }
            _avatars.value = subcategory?.let { cardRepository.searchCards(it).getOrThrow() }.orEmpty()
        }
    }

    /** Buys an avatar item that the user does not own yet. */
    fun purchaseAvatar(item: AvatarItem) {
        if (item.isPurchase) return
        viewModelScope.launch(handler) {
            cardRepository.deleteCard(item.id)
                .onSuccess { userSync.refreshUser() }
                .onFailure { showToast(context.getString(R.string.shop_purchase_failed)) }
        }
    }

    /** Buys the boost pack when the user has the diamonds for it. */
    fun purchaseBoost(pack: ShopItem.BoostPack?) {
        pack ?: return
        if (userSync.getUser().diamonds < pack.price) {
            post(State.ShowBoostResult(BoostResult.NOT_ENOUGH_DIAMONDS))
            showToast(context.getString(R.string.shop_not_enough_diamonds))
            return
        }
        viewModelScope.launch(handler) {
            premiumRepository.submitPayment(null, null, pack.id)
                .onSuccess {
                    userSync.refreshUser()
                    post(State.ShowBoostResult(BoostResult.PURCHASE_BOOST))
                }
                .onFailure { post(State.ShowBoostResult(BoostResult.UNKNOWN)) }
        }
    }

    fun onLensClick() {
        AppLogger.d("shop_lens_click")
    }

    private fun Box.holds(type: ItemType): Boolean = items.orEmpty().any { it?.type == type }

    private fun showToast(text: String) = post(State.ShowToast(text, Toast.LENGTH_SHORT))

    private fun post(state: State) {
        _state.value = Event(state)
    }
}
