package app.feed2

import avatar.model.AvatarCategory
import deeplink.AvatarDeeplinkEditorItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the remote categories and items, merges them, resolves the deep-link target
 * and publishes the initial state of the repository.
 */
class FeedLoader(private val owner: AvatarManager) {

    /** Fetch categories and items concurrently and build the selection, entries and combined items.
     *  Does nothing if entries are already loaded; a failed fetch counts as an empty list. */
    suspend fun load(scope: CoroutineScope) {
        // If categories come back empty, entries stays empty, so a later call fetches again.
        if (owner.entries.value.isNotEmpty()) return  // already loaded

        val sets = scope.async { owner.cardRepository.loadSets().getOrElse { emptyList() } }
        val cards = scope.async {
            owner.cardRepository.loadCards().getOrElse { emptyList() }.map { AvatarItemSelection(it, false) }
        }
        // awaitAll over the two differently typed results yields List<Any>, hence the casts below;
        // a failed cast also falls back to an empty list.
        val both = listOf(sets, cards).awaitAll()
        val categories: List<AvatarCategory> = both[0] as? List<AvatarCategory> ?: emptyList()
        val remoteItems: List<AvatarItemSelection> =
            ((both[1] as? List<AvatarItemSelection>) ?: emptyList())

        val allSubcats = categories.flatMap { it.subcategories }
        val mergedCards = owner.mergeCards(allSubcats, remoteItems)

        val resolvedDeepLink = owner.deeplinkManager.getCurrentOfType<AvatarDeeplinkEditorItemResponse>(true)
        // If no category holds the deep link's subcategory, match stays null and the first
        // category with its first subcategory is used; both are null when nothing loaded.
        val resolved = resolvedDeepLink?.let { target ->
            var match: AvatarManager.FeedDetailRepositoryFactory? = null
            for (cat in categories) {
                val sub = cat.subcategories.find { it.id == target.subcategoryId }
                if (sub != null) {
                    match = AvatarManager.FeedDetailRepositoryFactory(cat, sub)
                    break
                }
            }
            match
        } ?: AvatarManager.FeedDetailRepositoryFactory(
            categories.firstOrNull(),
            categories.firstOrNull()?.subcategories?.firstOrNull(),
        )

        owner.selectedCategory.value = resolved.category
        owner.selectedSubcategory.value = resolved.subcategory
        owner.entries.value = categories

        // Background subcategory selections
        val noBackgroundSelected = remoteItems.none { it.item.parent.isBackgrounds }
        owner.allBackgrounds.value = noBackgroundSelected

        val subcategorySelections: List<AvatarItemSelection> = if (!noBackgroundSelected) {
            emptyList()
        } else {
            // no loaded item is a background yet: preselect one from the first background subcategory
            val backgroundSub = allSubcats.firstOrNull { it.isBackgrounds }
            if (backgroundSub != null) {
                owner.fetchSelection(backgroundSub)?.let { listOf(it) } ?: emptyList()
            } else emptyList()
        }

        // Order: loaded items, then the background preselection, then merged cards.
        owner.items.value = buildList {
            addAll(remoteItems)
            addAll(subcategorySelections)
            addAll(mergedCards)
        }

        owner.applyAnchor(resolvedDeepLink, resolved.subcategory)
        if (remoteItems.isEmpty()) owner.loadingEvents.tryEmit(AvatarManager.LoadingDataEvents.STARTING)
    }
}
