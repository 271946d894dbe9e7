package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A class responsible for loading paginated data incrementally.
 *
 * Each page is appended to the current list using [mergeFunction].
 * If [maxItems] is specified, no extra pages will be loaded once that threshold is exceeded.
 *
 * @param T The type of the list item.
 * @param query Provides the items of the requested page.
 * @param coroutineScope CoroutineScope used to launch coroutines.
 * @property maxItems Optional upper limit for item count before stopping further loading.
 */
class PageLoader<T>(
    query: suspend (page: Int) -> List<T>,
    coroutineScope: CoroutineScope,
    private val maxItems: Int?,
) : PageLoader2 {

    /**
     * The current list is passed along but ignored; each page depends only on its number.
     */
    private val pageFetcher: suspend (page: Int, currentList: List<T>) -> List<T> = { page, _ -> query(page) }
    private val scope = coroutineScope

    /** True once a page returned fewer than [pageSize] items. */
    private var endReached = false
    private val mergeFunction: (List<T>, List<T>) -> List<T> = ListJoinRule.instance
    /**
     * A page shorter than this, e.g. 30 of 50 items, marks the end of the data.
     */
    private val pageSize = 50
    val state = MutableStateFlow<LoadState<List<T>>>(LoadState.Loading)
    private var page = 1
    private var loadJob: Job? = null

    /**
     * The first page loads on construction, so state is Loading only until that fetch returns.
     */
    init {
        loadJob = scope.launch(Dispatchers.IO) {
            state.value = LoadState.Loading
            val results = pageFetcher(page, emptyList())

            if (results.isEmpty() || results.size < pageSize) {
                endReached = true
            }

            state.value = LoadState.Success(results)
        }
    }

    override fun loadNextPage() {
        if (loadJob?.isActive == true) return
        // This snapshot is taken before the fetch, and the new page is merged onto this snapshot.
        val currentList = state.value.listOrEmpty<T>()

        // The limit check is strict: with maxItems 100 and exactly 100 items, one more page still
        // loads.
        if (endReached || (maxItems != null && currentList.size > maxItems)) return

        // The page number advances before the fetch starts, so each call requests the following
        // page.
        val nextPage = ++page
        loadJob = scope.launch(Dispatchers.IO) {
            val newItems = pageFetcher(nextPage, currentList)

            // Stop pagination if result is too small to indicate possible page end.
            if (newItems.isEmpty() || newItems.size < pageSize) {
                endReached = true
            }

            val combined = mergeFunction(currentList, newItems)

            state.value = LoadState.Success(combined)
        }
    }
}
