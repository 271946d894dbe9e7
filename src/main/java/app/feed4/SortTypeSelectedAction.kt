package app.feed4

/** Receives a sort-type selection from the sort bottom sheet. */
internal suspend fun SortTypeSelectedAction(sortType: SortType, viewModel: GameChatViewModel) {
    // Reselecting the active sort only hides the sheet and skips setSortOrder.
    if (sortType == viewModel.repository.sortOrderFlow.value) {
        viewModel.sendEffect(FeedEvent.HideSheet) // already active
        return
    }
    viewModel.repository.setSortOrder(sortType)
    viewModel.sendEffect(FeedEvent.HideSheet)
}
