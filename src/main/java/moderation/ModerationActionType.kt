package moderation

import moderation.action.ModerationAction

/**
 * What a moderator picked in a squad chat's moderation sheet: report the message, report its
 * author, or report the message and hide it (soft delete).
 */
enum class ModerationActionType {
    REPORT,
    REPORT_USER,
    REPORT_MESSAGE_DELETE;

    companion object {
        /** The squad action a moderation sheet button stands for; null for one squads do not take. */
        fun from(action: ModerationAction): ModerationActionType? = when (action) {
            ModerationAction.ReportMessage -> REPORT
            ModerationAction.ReportUser -> REPORT_USER
            ModerationAction.HideMessage -> REPORT_MESSAGE_DELETE
            else -> null
        }
    }
}
