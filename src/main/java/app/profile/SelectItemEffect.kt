/*
 * Turns a tapped settings row type into the effect emitted on the view model's event flow. Most
 * types map to a fixed effect object. The contact, privacy policy and subscription rows first read
 * the current user, the user's country or club membership to build or choose their effect. Types
 * without a branch emit nothing.
 */
package app.profile

import app.locale.Country
import app.locale.PlayRegions
import app.profile.model.SettingType
import club.zenvinex.BetLimit
import com.selmenix.settings.ProfileSettingsViewModel

suspend fun ProfileSettingsViewModel.selectItemEffect(item: SettingType) {
    when (item) {
        SettingType.PASSPORT -> eventFlow.emit(ProfileEffect.OpenPassport)
        SettingType.ALLOCATE_STREAK_REWARD -> eventFlow.emit(ProfileEffect.OpenAllocateStreakReward)
        SettingType.STYLE -> eventFlow.emit(ProfileEffect.OpenStyle)
        SettingType.AVATAR_5, SettingType.AVATAR -> eventFlow.emit(ProfileEffect.OpenAvatar)
        SettingType.EDIT_PROFILE, SettingType.NAME -> eventFlow.emit(ProfileEffect.OpenEditProfile)
        SettingType.NOTIFICATIONS -> eventFlow.emit(ProfileEffect.OpenNotifications)
        SettingType.BLOCKED_USERS -> eventFlow.emit(ProfileEffect.OpenBlockedUsers)
        SettingType.SAVE_ACCOUNT -> eventFlow.emit(ProfileEffect.OpenSettingsOtp)
        SettingType.RECOVER_ACCOUNT -> eventFlow.emit(ProfileEffect.OpenSettingsRecover)
        SettingType.BILLING -> eventFlow.emit(ProfileEffect.OpenBilling)
        SettingType.STATE -> eventFlow.emit(ProfileEffect.OpenState)
        SettingType.LOGOUT -> eventFlow.emit(ProfileEffect.OpenLogout)
        // The user's public id goes out with the name of the user's PlayRegions country, which is
        // used as the league name.
        SettingType.CONTACT -> {
            eventFlow.emit(ProfileEffect.OpenContact(
                publicId = userManager.getUser().publicId,
                leagueName = PlayRegions.countryOf(userManager.getUser()).name))
        }
        SettingType.PRIVACY_POLICY -> {
            // Users whose country is FR get the French policy page, and every other country gets
            // the default page.
            val url = if (PlayRegions.countryOf(userManager.getUser()) == Country.FR) {
                "https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID_FR"
            } else {
                "https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID_DEFAULT"
            }
            eventFlow.emit(ProfileEffect.OpenPrivacyPolicy(url))
        }
        SettingType.MANAGE_SUBSCRIPTION -> {
            // Club members open their existing subscription. Non-members get OpenSelvaTia with
            // BetLimit.SubscriptionSetting as the origin.
            if (clubManager.isClubMember()) {
                eventFlow.emit(ProfileEffect.OpenClubSubscription)
            } else {
                eventFlow.emit(ProfileEffect.OpenSelvaTia(BetLimit.SubscriptionSetting))
            }
        }
        // Terms and account deletion emit no effect from here.
        SettingType.OPEN_TERMS, SettingType.DELETE_ACCOUNT -> Unit
        // The screen opens the other rows' pages itself.
        else -> Unit
    }
}
