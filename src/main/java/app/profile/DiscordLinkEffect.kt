/*
 * Looks up the share link for the chosen social platform from the current user's country. If a
 * link exists, it is emitted as an OpenSharing effect on the view model's event flow.
 */
package app.profile

import app.locale.PlayRegions
import app.logging.Analytics
import app.profile.model.SocialPlatform
import com.selmenix.settings.ProfileSettingsViewModel

internal suspend fun ProfileSettingsViewModel.discordLinkEffect(platform: SocialPlatform) {
    val country = PlayRegions.countryOf(userManager.getUser())
    val url = when (platform) {
        SocialPlatform.DISCORD -> {
            // Only a Discord tap is logged to analytics; the other platforms resolve their link
            // without logging.
            Analytics.logEvent("tap discord link", null)
            country.discordUrl()
        }
        SocialPlatform.INSTAGRAM -> country.instagramUrl()
        SocialPlatform.FACEBOOK -> country.facebookUrl()
        SocialPlatform.TWITTER, SocialPlatform.X -> country.twitterUrl()
        SocialPlatform.TIK_TOK -> country.tikTok
        SocialPlatform.YOUTUBE -> country.youtubeUrl()
    }

    // A null link for the user's country emits nothing, so the tap has no visible result.
    if (url != null) {
        eventFlow.emit(ProfileEffect.OpenSharing(url))
    }
}
