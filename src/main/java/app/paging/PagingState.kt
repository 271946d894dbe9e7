package app.paging

sealed class PagingState<T> {
    data class DataReady<T>(
        val dataSource: T,
        val loadingNextPage: Boolean
    ) : PagingState<T>()

    data class Loading<T>(
        val nothing: T? = null
    ) : PagingState<T>()

    /**
     * Null unless this is DataReady, so Loading never exposes data.
     */
    val data: T?
        get() = (this as? DataReady<T>)?.dataSource
}
