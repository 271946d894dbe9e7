package feed

/** Told the keys of the first and last visible feed items whenever they change (see feed.ui.Feed). */
interface FeedActionListener {
    fun onFeedAction(firstId: String, lastId: String)
}
