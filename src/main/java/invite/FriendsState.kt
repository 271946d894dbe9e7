/*
 * Friends screen state, which by default has search hidden, a null request count and no loading.
 */
package invite

internal data class FriendsState(
    val searchState: SearchState = SearchState.Hide,
    val requestCount: Int? = null,
    val searchIsLoading: Boolean = false
)
