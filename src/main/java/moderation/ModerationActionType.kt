package moderation

/**
 * What a moderator picked in a squad chat's moderation sheet: report the message, report its
 * author, or report the message and hide it (soft delete).
 */
enum class ModerationActionType {
    REPORT,
    REPORT_USER,
    REPORT_MESSAGE_DELETE,
}
