/*
 * Immutable snapshot of one message, its author and badges, plus two flags for reporting the user
 * and soft delete.
 */
package com.selmenix.squad.bottomsheets

import app.chat.ui.ChatBadge as Badge

data class SquadModerationState(
    val avatar: String,
    val userName: String,
    val timeToken: String,
    val message: String,
    val publicId: String,
    val badges: List<Badge>,
    val canReportUser: Boolean,
    val showSoftDelete: Boolean,
)
