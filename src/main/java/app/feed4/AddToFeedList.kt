package app.feed4

/** Appends [chatMessageId] to the list of deleted message ids. */
internal suspend fun AddToFeedList(viewModel: GameChatViewModel, chatMessageId: String) {
    // Assigns a new collection instead of changing the old one in place.
    viewModel.feedViewModelHandler.items.value = viewModel.feedViewModelHandler.items.value + chatMessageId
}
