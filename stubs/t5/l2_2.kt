// Stand-in for obfuscated androidx.paging names (l2_2 = PagingSource, a_2 = LoadParams with a = key,
// b_2 = LoadResult with b_3 = Page and a_2 = Error, m2_2 = PagingState with b = anchorPosition); hands on to androidx.paging.
package t5

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class l2_2<K : Any, V : Any> : PagingSource<K, V>() {
    abstract suspend fun load(params: a_2<K>): b_2<K, V>

    abstract fun getRefreshKey(state: m2_2<K, V>): K?

    final override suspend fun load(params: LoadParams<K>): LoadResult<K, V> = load(a_2(params)).result

    final override fun getRefreshKey(state: PagingState<K, V>): K? = getRefreshKey(m2_2(state))

    class a_2<K : Any>(val params: LoadParams<K>) {
        fun a(): K? = params.key
    }

    sealed class b_2<K : Any, V : Any>(val result: LoadResult<K, V>) {
        class b_3<K : Any, V : Any>(data: List<V>, prevKey: K?, nextKey: K?) :
            b_2<K, V>(LoadResult.Page(data, prevKey, nextKey))

        class a_2<K : Any, V : Any>(throwable: Throwable) : b_2<K, V>(LoadResult.Error(throwable))
    }
}

class m2_2<K : Any, V : Any>(val state: PagingState<K, V>) {
    val b: Int? get() = state.anchorPosition
}
