package app.feed4

/** Clears the comment moderation sheet. */
internal suspend fun ClearModerationSheet(viewModel: GameChatViewModel) {
    // Setting null empties the slot that UpdateModerationSheet fills.
    viewModel.errorState.value = null
}
