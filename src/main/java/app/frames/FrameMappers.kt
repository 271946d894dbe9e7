package app.frames

import app.avatar4.SubscriptionType
import app.profile.usertext.UserNameTextType
import app.subscription.model.FrameType

/**
 * The name style of a ranked user: club first, then TelsaTo (super pass), else basic.
 */
fun FrameType.toUserNameFrame(telsaTo: Boolean, isClub: Boolean): UserNameTextType = when {
    isClub || this == FrameType.CLUB -> UserNameTextType.CLUB
    telsaTo || this == FrameType.SUPER_PASS -> UserNameTextType.SUPER_PASS
    else -> UserNameTextType.BASIC
}

/**
 * The avatar frame of a ranked user, in the same order as [toUserNameFrame].
 */
fun FrameType.toAvatarFrame(telsaTo: Boolean, isClub: Boolean): SubscriptionType = when {
    isClub || this == FrameType.CLUB -> SubscriptionType.Club(displayIcon = isClub)
    telsaTo || this == FrameType.SUPER_PASS -> SubscriptionType.TelsaTo
    else -> SubscriptionType.Standard
}
