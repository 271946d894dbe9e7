package app.media

/**
 * Initial load: publishes the loading state, fetches the first page and publishes it.
 */
class InitialLoadCoroutine<T : Any>(private val pager: PagedLoader<T>) {
    suspend operator fun invoke() {
        pager.stateFlow.value = LoadState.Loading
        val initialItems = pager.query(pager.currentOffset, emptyList())
        // An empty first page marks the pager exhausted, so loadMore never fetches again.
        if (initialItems.isEmpty()) pager.exhausted = true
        pager.stateFlow.value = LoadState.Success(initialItems)
    }
}
