package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Offset-based paged loader.
 *
 * Loads the first page on creation and further pages through [loadMore],
 * merging each new page into the current list with [mergeRule].
 *   - [query]:          suspend function (offset, current list) → List<T>
 *   - [coroutineScope]: scope the loads run in
 *   - [budget]:         nullable — null = unlimited loads, otherwise no further
 *                       load once the list holds more items than this
 */
class PagedLoader<T : Any>(
    val query: suspend (offset: Int, currentList: List<T>) -> List<T>,
    private val coroutineScope: CoroutineScope,
    val budget: Int?,
    /** Current pagination offset.             */
    var currentOffset: Int = 0,
    private val mergeRule: (oldList: List<T>, newItems: List<T>) -> List<T> = { o, n -> o + n },
) : MessageWrapper, PageLoader2 {
    /** The next page, as a screen's paging delegate asks for it. */
    override fun loadNextPage() = loadMore()

    /**
     * Secondary constructor — simple (offset-only) fetcher, no access to
     * the current list.
     */
    constructor(
        query: suspend (offset: Int) -> List<T>,
        coroutineScope: CoroutineScope,
        budget: Int?,
    ) : this(
        query = { offset, _ -> query(offset) },
        coroutineScope = coroutineScope,
        budget = budget,
        mergeRule = { o, n -> o + n },
    )

    /** Amount added to the offset before each further load. */
    private val pageSize: Int = 50

    /** True once a load has returned no items. */
    var exhausted: Boolean = false

    /** Current load state. */
    val stateFlow = MutableStateFlow<LoadState<List<T>>>(LoadState.Loading)

    init {
        // Fetches the first page on IO as soon as the loader is built; stateFlow stays Loading
        // until it returns.
        coroutineScope.launch(Dispatchers.IO) { InitialLoadCoroutine(this@PagedLoader)() }
    }

    override fun loadMore() {
        val current = stateFlow.value.listOrEmpty<T>()
        // Uses <=, so a list exactly at budget still loads one more page; budget 100 with 100
        // items loads again.
        val canLoad = !exhausted && (budget == null || current.size <= budget) &&
            stateFlow.value !is LoadState.Loading

        if (canLoad) {
            // The offset advances before the launch; offset 0 becomes 50, so the first extra page
            // starts at 50.
            currentOffset += pageSize
            val offset = currentOffset

            coroutineScope.launch(Dispatchers.IO) {
                // Merges with a fresh read of stateFlow, not with the list read before launching.
                val newItems = query(offset, current)
                if (newItems.isEmpty()) exhausted = true
                stateFlow.update { LoadState.Success(mergeRule(it.listOrEmpty<T>(), newItems)) }
            }
        }
    }
}
