package avatar

import aa.Asset
import account.sync.UserSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.CardRepository
import avatar.model.AvatarSubcategory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.LogWriter
import r9.Event

/**
 * The settings' avatar editor (AvatarSettingsFragment and its AssetsListFragment pages): the items of the five
 * part subcategories of the avatar catalog, the parts the avatar wears, buying an item and saving the avatar.
 */
class AssetsParentViewModel(private val cardRepository: CardRepository, private val userSync: UserSync) : ViewModel() {

    sealed class UiState {
        object Back : UiState()
        data class ShowResult(val result: Throwable) : UiState()
    }

    private val _categories = MutableLiveData<List<AvatarSubcategory>>()
    val categories: LiveData<List<AvatarSubcategory>> get() = _categories

    private val _assets = MutableLiveData<List<Asset>?>()
    fun assets(): LiveData<List<Asset>?> = _assets

    /** The parts the avatar wears, one a type. */
    private val _avatarParts = MutableLiveData<List<Asset>>(emptyList())
    val avatarParts: LiveData<List<Asset>> get() = _avatarParts

    private val _state = MutableLiveData<Event<UiState>>()
    val state: LiveData<Event<UiState>> get() = _state

    private val handler = CoroutineExceptionHandler { _, exception ->
        LogWriter.d(exception, "avatar settings: $exception")
        _state.value = Event(UiState.ShowResult(exception))
    }

    init {
        reload(false)
    }

    /** Loads the parts' items; without [keepSelection] the avatar shows the parts it has saved. */
    fun reload(keepSelection: Boolean) {
        viewModelScope.launch(handler) {
            val subcategories = cardRepository.loadSets().getOrThrow().flatMap { it.subcategories }
                .filter { sub -> PARTS.any { it.equals(sub.name, ignoreCase = true) } }
            val assets = subcategories.flatMap { sub ->
                cardRepository.searchCards(sub).getOrThrow()
                    .map { Asset(it.id, sub.name.lowercase(), it.thumbnail, it.isPurchase || it.default) }
            }
            val saved = cardRepository.loadCards().getOrThrow().map { it.id }.toSet()
            _categories.value = subcategories
            _assets.value = assets
            if (!keepSelection) _avatarParts.value = assets.filter { it.id in saved }
        }
    }

    /** The avatar wears the owned [asset] in place of its type's part. */
    fun selectAsset(asset: Asset) {
        _avatarParts.value = _avatarParts.value.orEmpty().filterNot { it.type == asset.type } + asset
    }

    /** An item the user lacks is bought, then worn; one already owned is worn. */
    fun openAsset(asset: Asset) {
        val current = _assets.value?.find { it.id == asset.id } ?: asset
        if (current.isOwned) return selectAsset(current)
        viewModelScope.launch(handler) {
            cardRepository.deleteCard(current.id).getOrThrow()
            userSync.refreshUser()
            _assets.value = _assets.value?.map { if (it.id == current.id) it.copy(isOwned = true) else it }
            selectAsset(current.copy(isOwned = true))
        }
    }

    /** Saves the worn parts as the user's avatar, then leaves the editor. */
    fun save() {
        viewModelScope.launch(handler) {
            cardRepository.fetchByIds(ArrayList(_avatarParts.value.orEmpty().map { it.id })).getOrThrow()
            userSync.refreshUser()
            _state.value = Event(UiState.Back)
        }
    }

    private companion object {
        val PARTS = listOf("background", "color", "accessory", "mouth", "eyes")
    }
}
