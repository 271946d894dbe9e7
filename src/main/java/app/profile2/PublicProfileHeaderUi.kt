/*
 * Gathers what a public profile header shows: a loading flag, names, user id, avatar, diamonds and
 * bankroll, a ranking, badges and club card details.
 */
package app.profile2

import app.profile.usertext.UserNameTextType

/**
 * Every field has a default, so an instance with no arguments is a loading header with a division
 * ranking, no friends button and basic name styling.
 */
data class PublicProfileHeaderUi(
    val isLoading: Boolean = true,
    val name: String = "",
    val contactName: String? = null,
    val userId: String = "",
    val avatarState: ProfileAvatarState = ProfileAvatarState(),
    val diamonds: Int = 0,
    val bankroll: Long = 0,
    val rankings: Rankings = Rankings.DivisionRanking(),
    val friendsButtonState: ClubCardData? = null,
    val badges: List<String> = emptyList(),
    val hasTelsaTo: Boolean = false,
    val clubCardSerialNumber: String? = null,
    val userNameTextType: UserNameTextType = UserNameTextType.BASIC
)
