package app.feed4

/** One-time effects emitted to the game threads feed screen. */
sealed class FeedEvent {
    /** Scroll the feed back to the top. */
    data object ScrollToTop : FeedEvent()

    /** Request focus for the comment banner. */
    data object BannerRequestFocus : FeedEvent()

    /** Clear focus from the comment banner. */
    data object BannerClearFocus : FeedEvent()

    /** Navigate to the private profile screen. */
    data object NavigateToPrivateProfile : FeedEvent()

    /**
     * Navigate to the public profile for [publicId]. Unlike NavigateToPrivateProfile, this carries
     * an id, so events with different ids are not equal.
     */
    data class NavigateToPublicProfile(val publicId: String) : FeedEvent()

    /** Show a dialog with an optional title. */
    data class ShowDialog(
        val title: String?,
        val message: String,
    ) : FeedEvent()

    /** Open the OTP screen. */
    data object OpenOTP : FeedEvent()

    /** Hide the bottom sheet. */
    data object HideSheet : FeedEvent()

    /**
     * Show the sort-by bottom sheet.
     * [initialSortType] is the sort type selected when the sheet opens.
     */
    data class ShowSortByBottomSheet(
        val initialSortType: SortType,
    ) : FeedEvent()
}
