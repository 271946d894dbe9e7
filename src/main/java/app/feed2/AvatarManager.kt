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
import kotlinx.coroutines.flow.Flow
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

    /** Last item picked in each asset group, shown as that group's preview. */
    val defaultItemIds = mutableMapOf<String, String>()

    /** The selected subcategory with its catalogue items. */
    val selection: Flow<SubcategorySelection> = selectedSubcategory.filterNotNull().map {
        SubcategorySelection(it, cardRepository.searchCards(it).getOrElse { emptyList() })
    }

    data class SubcategorySelection(val subcategory: AvatarSubcategory, val items: List<AvatarItem>)

    data class FeedDetailRepositoryFactory(val category: AvatarCategory?, val subcategory: AvatarSubcategory?)

    init {
        scope.launch { FeedLoader(this@AvatarManager).load(this) }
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

    /** Puts the item in place of the selection of its subcategory. */
    fun selectPreview(metadata: AvatarItemPreviewUiState.Metadata) {
        val item = metadata.item
        item.assetGroup?.let { defaultItemIds[it] = item.id }
        items.value = items.value.toMutableList().apply {
            removeIf(AvatarFilterPredicate(SameItemFilter(item)))
            add(AvatarItemSelection(item, false))
        }
    }

    suspend fun purchaseItem(item: AvatarItem) {
        cardRepository.deleteCard(item.id).onSuccess {
            selectPreview(AvatarItemPreviewUiState.Metadata(item))
        }
    }
}
