package app.paging

sealed class PagingState<T> {
    data class dataReady<T>(
        val dataSource: T,
        val loadingNextPage: Boolean
    ) : PagingState<T>()

    data class isLoading<T>(
        val nothing: T? = null
    ) : PagingState<T>()

    /**
     * Null unless this is dataReady, so isLoading never exposes data.
     */
    val data: T?
        get() = (this as? dataReady<T>)?.dataSource
}
