/*
 * Transforms a paging state's payload with block, keeping its Loading or DataReady kind;
 * loadingNextPage carries over unchanged.
 */
package app.gamethread

import app.paging.PagingState

fun <T,R> PagingState<T>.mapSuccess(block : (T) -> R) : PagingState<R>{
    return when(this){
        is PagingState.Loading -> PagingState.Loading(nothing?.let(block))
        is PagingState.DataReady -> PagingState.DataReady(
            dataSource = block(dataSource),
            loadingNextPage = loadingNextPage
        )
    }
}
