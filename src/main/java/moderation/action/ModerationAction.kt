package moderation.action

/**
 * An action a moderator can take on a chat message or its author, one button each in the chat
 * moderation sheet.
 */
enum class ModerationAction {
    PermanentlyBan,
    Unban,
    CloseChat,
    DeleteMessage,
    DeleteAllMessages,
    BlockUser,
    ReportUser,
    ReportMessage,
    HideMessage,
    TemporaryBan,
}
