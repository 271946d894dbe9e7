/*
 * Describes a post author for display, with name, optional id and images, role, subscription, name
 * style, optional bet badge and admin flag.
 */
package feed.ui2

import app.avatar4.SubscriptionType
import app.profile.usertext.UserNameTextType

/**
 * Every property has a default, so FeedAuthorUiModel() gives a blank User author with no badge.
 */
data class FeedAuthorUiModel(
    val name: String = "",
    val publicId: String? = null,
    val avatar: String? = null,
    val telsaTo: Boolean = false,
    val imageUrl: String? = null,
    val status: AuthorRole = AuthorRole.User,
    val avatarType: SubscriptionType = SubscriptionType.Standard,
    val userNameTextType: UserNameTextType = UserNameTextType.BASIC,
    val betBadge: BetBadgeUiModel? = null,
    val isAdmin: Boolean = false,

    )
