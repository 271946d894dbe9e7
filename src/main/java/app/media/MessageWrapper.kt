package app.media

/** A paged list that a screen asks for its next page. */
interface MessageWrapper {
    fun loadMore()
}
