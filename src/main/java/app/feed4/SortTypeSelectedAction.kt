package app.feed4

/** Receives a sort-type selection from the sort bottom sheet. */
internal suspend fun SortTypeSelectedAction(sortType: SortType, viewModel: GameChatViewModel) {
    // Reselecting the active sort only hides the sheet and skips setSortType.
    if (sortType == viewModel.repository.sortType.value) {
        viewModel.sendEffect(FeedEvent.HideSheet) // already active
        return
    }
    viewModel.repository.setSortType(sortType)
    viewModel.sendEffect(FeedEvent.HideSheet)
}
