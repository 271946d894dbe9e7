package app.media

/** A paged list whose next page a screen asks for. */
interface PageLoader2 {
    fun loadNextPage()
}
