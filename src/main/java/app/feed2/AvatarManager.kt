package app.feed2

import account.sync.UserSync
import app.cards.CardRepository
import app.deeplink2.DeeplinkManager
import avatar.model.AvatarCategory
import avatar.model.AvatarItem
import avatar.model.AvatarSubcategory
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarItemPreviewUiState
import deeplink.AvatarDeeplinkEditorItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the avatar editor's catalogue and the user's item selections for one retained activity
 * (TelsaToActivity cancels [scope] when it is destroyed). FeedLoader fills it on creation.
 */
class AvatarManager(
    val cardRepository: CardRepository,
    private val userManager: UserSync,
    val deeplinkManager: DeeplinkManager
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val entries = MutableStateFlow<List<AvatarCategory>>(emptyList())
    val selectedCategory = MutableStateFlow<AvatarCategory?>(null)
    val selectedSubcategory = MutableStateFlow<AvatarSubcategory?>(null)
    val allBackgrounds = MutableStateFlow(false)
    val items = MutableStateFlow<List<AvatarItemSelection>>(emptyList())
    val selectedItem = MutableStateFlow<AvatarItem?>(null)

    /** True until FeedLoader has loaded the catalogue and the selections. */
    val partsAreLoading = MutableStateFlow(true)

    /** STARTING when the user has no saved avatar yet, SELECTED at the first item picked after it. */
    enum class LoadingDataEvents { STARTING, SELECTED }
    val loadingEvents = MutableSharedFlow<LoadingDataEvents>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Last item picked in each asset group, shown as that group's preview. */
    val defaultItemIds = mutableMapOf<String, String>()

    /** The selected subcategory with its catalogue items. */
    val selection: Flow<SubcategorySelection> = selectedSubcategory.filterNotNull().map {
        SubcategorySelection(it, cardRepository.searchCards(it).getOrElse { emptyList() })
    }

    data class SubcategorySelection(val subcategory: AvatarSubcategory, val items: List<AvatarItem>)

    data class FeedDetailRepositoryFactory(val category: AvatarCategory?, val subcategory: AvatarSubcategory?)

    init {
        scope.launch {
            FeedLoader(this@AvatarManager).load(this)
            partsAreLoading.value = false
        }
    }

    /** The default (else the first) item of [subcategory], as a selection; null when it has none. */
    suspend fun fetchSelection(subcategory: AvatarSubcategory): AvatarItemSelection? =
        cardRepository.searchCards(subcategory).getOrNull()
            ?.let { found -> found.find { it.default } ?: found.firstOrNull() }
            ?.let { AvatarItemSelection(it, false) }

    /** Selections for the subcategories that cannot stay empty and have no loaded item. */
    suspend fun mergeCards(
        subcategories: List<AvatarSubcategory>,
        loaded: List<AvatarItemSelection>
    ): List<AvatarItemSelection> = subcategories
        .filter { sub -> !sub.isBackgrounds && !sub.deselectable && loaded.none { it.item.parent.id == sub.id } }
        .mapNotNull { fetchSelection(it) }

    /** Opens the deep link's item in its subcategory. */
    internal suspend fun applyAnchor(link: AvatarDeeplinkEditorItemResponse?, subcategory: AvatarSubcategory?) {
        if (link == null || subcategory == null) return
        selectedItem.value = cardRepository.searchCards(subcategory).getOrNull()?.find { it.id == link.itemId }
    }

    /** Opens the category at its first subcategory, as the first load does. */
    fun selectCategory(categoryId: String) {
        val category = entries.value.find { it.id == categoryId } ?: return
        selectedCategory.value = category
        selectedSubcategory.value = category.subcategories.firstOrNull()
    }

    fun selectSubcategory(subcategoryId: String) {
        selectedSubcategory.value = selectedCategory.value?.subcategories?.find { it.id == subcategoryId } ?: return
    }

    /** Puts the item in place of the selection of its subcategory. */
    fun selectPreview(metadata: AvatarItemPreviewUiState.Metadata) {
        val item = metadata.item
        item.assetGroup?.let { defaultItemIds[it] = item.id }
        items.value = items.value.toMutableList().apply {
            removeIf(AvatarFilterPredicate(SameItemFilter(item)))
            add(AvatarItemSelection(item, false))
        }
        if (loadingEvents.replayCache.lastOrNull() == LoadingDataEvents.STARTING) loadingEvents.tryEmit(LoadingDataEvents.SELECTED)
    }

    /** Saves the selected items as the user's avatar. */
    suspend fun saveAvatar(): Result<String> = cardRepository.fetchByIds(ArrayList(items.value.map { it.item.id }))

    /** Ends a purchase: reloads the user, whose diamond balance the purchase changed. */
    suspend fun finish() = userManager.refreshUser()

    suspend fun purchaseItem(item: AvatarItem) {
        cardRepository.deleteCard(item.id).onSuccess {
            selectPreview(AvatarItemPreviewUiState.Metadata(item))
        }
    }
}
