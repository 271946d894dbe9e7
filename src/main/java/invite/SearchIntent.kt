package invite

/**
 * What the friends search field asks for: a query to search, or a cleared search.
 */
sealed class SearchIntent {
    data object ClearSearch : SearchIntent()

    data class SearchQuery(val text: String) : SearchIntent()
}
