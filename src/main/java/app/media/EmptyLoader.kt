package app.media

/**
 * No-op MessageWrapper.
 */
object EmptyLoader : MessageWrapper {
    /**
     * Does nothing, so a request for more never starts any load.
     */
    override fun loadMore() {}
}
