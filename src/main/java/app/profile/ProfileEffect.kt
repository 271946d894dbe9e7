/*
 * One-shot effects that the profile settings view model emits on its event flow. The objects carry
 * no data. The data classes carry what the target needs: a link, an origin limit, or the contact's
 * public id and league name.
 */
package app.profile

import club.zenvinex.BetLimit

sealed class ProfileEffect {
    object Dismiss : ProfileEffect()
    object OpenPassport : ProfileEffect()
    object OpenEditProfile : ProfileEffect()
    object OpenStyle : ProfileEffect()
    object OpenAllocateStreakReward : ProfileEffect()
    object OpenLogout : ProfileEffect()
    object OpenAvatar : ProfileEffect()
    object OpenState : ProfileEffect()
    object OpenBilling : ProfileEffect()
    object OpenNotifications : ProfileEffect()
    object OpenBlockedUsers : ProfileEffect()
    object OpenSettingsOtp : ProfileEffect()
    object OpenSettingsRecover : ProfileEffect()
    object TokenChanged : ProfileEffect()
    data object OpenClubSubscription : ProfileEffect()
    /**
     * Emitted with a country-specific social link, and only when that link is not null.
     */
    data class OpenSharing(val url: String) : ProfileEffect()
    data class OpenSelvaTia(val origin: BetLimit) : ProfileEffect()
    data class OpenPrivacyPolicy(val url: String) : ProfileEffect()
    data class OpenContact(val publicId: String, val leagueName: String) : ProfileEffect()
}
