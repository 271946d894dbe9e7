package app.feed4

/**
 * Resolves the moderation sheet for the requested [commentId] and writes it into the [errorState]
 * slot.
 */
internal suspend fun UpdateModerationSheet(viewModel: GameChatViewModel, commentId: String) {
    // Replaces any sheet already stored, because the slot holds only one.
    viewModel.errorState.value = viewModel.feedViewModelHandler.findCommentBottomSheet(commentId)
}
