package timeout

import app.squad.model.UserPublicSquad
import org.threeten.bp.LocalDateTime

/**
 * A public squad member is timed out (muted) for 12 hours after reaching the squad's limit of deleted
 * messages; the 12 hours run from the last deleted message.
 */
val UserPublicSquad?.isTimedOut: Boolean
    get() = this != null && deletedMessageCount >= deletedMessageLimit &&
        lastMessageDeleted?.plusHours(12)?.isAfter(LocalDateTime.now()) == true
