package moderation2

/** An entry of the feed moderation sheet, handled by ModerationViewModel.handleAction. */
enum class MenuAction {
    ShowUpvoters,
    ExternalLink,
    ReportLibrary,
    ReportUser,
    Remove,
    RemoveCategory,
    Cancel,
}
