/*
 * Holds the display data for one comment in a feed's details view: author name and avatar, styled
 * comment text, time, stats, moderation, deletion and read flags, mentioned users, and the styles
 * used for the name and avatar.
 */
package app.comment

import androidx.compose.ui.text.AnnotatedString
import app.avatar4.SubscriptionType
import feed.ui2.FeedStatsViewUiState
import app.media.repeatIfEmpty
import app.profile.usertext.UserNameTextType

/**
 * Every field has a default, so an instance can be built with no arguments and filled in by name.
 */
data class FeedDetailsCommentItem(
    val commentId: String = "",
    val name: String = "",
    val comment: AnnotatedString = AnnotatedString("".repeatIfEmpty(200)),
    val time: String = "",
    val avatarUrl: String = "",
    val displayLeftLine: Boolean = false,
    val stats: FeedStatsViewUiState = FeedStatsViewUiState(),
    val isDisable: Boolean = false,
    val isModerate: Boolean = false,
    val isDeleted: Boolean = false,
    val isRead: Boolean = false,
    val mentionnedUsers: List<MentionedUser> = emptyList(),
    val userNameTextType: UserNameTextType = UserNameTextType.BASIC,
    val avatarViewConfigType: SubscriptionType = SubscriptionType.Standard,
    val publicId: String = "",
)
