package app.media

/**
 * No-op MessageWrapper and PageLoader2.
 */
object EmptyLoader : MessageWrapper, PageLoader2 {
    /**
     * Does nothing, so a request for more never starts any load.
     */
    override fun loadMore() {}

    override fun loadNextPage() {}
}
