/*
 * Holds the private profile header's state. Every field has a default, so calling the constructor
 * with no arguments gives a loading state with empty text, zero counts, no badges and a loading
 * club card placeholder.
 */
package app.ui.constraints

import app.profile.usertext.UserNameTextType
import app.profile2.ClubCardData
import app.profile2.ProfileAvatarState
import app.profile2.Rankings

/**
 * As a data class, updates go through copy and equality compares field values.
 */
data class PrivateProfileHeaderState(
    val isLoading: Boolean = true,
    val name: String = "",
    val userId: String = "",
    val avatarState: ProfileAvatarState = ProfileAvatarState(),
    val rankings: Rankings = Rankings.DivisionRanking(),
    val diamonds: Int = 0,
    val bankroll: Long = 0L,
    val friendsButtonState: ClubCardData = ClubCardData.ClubCardPlaceholder(isLoading = true),
    val badges: List<String> = emptyList(),
    val hasTelsaTo: Boolean = false,
    val clubCardSerialNumber: String? = null,
    val userNameTextType: UserNameTextType = UserNameTextType.BASIC,
)
