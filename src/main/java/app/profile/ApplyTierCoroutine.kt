/*
 * Applies a chosen pass tier: CLUB picked by a non-member emits an OpenSelvaTia effect and changes
 * nothing; otherwise the tier maps one-to-one to a FrameType, is copied into the stored user and
 * then sent through syncTier.
 */
package app.profile

import app.avatar5.PassTier
import app.subscription.model.FrameType
import club.zenvinex.BetLimit
import com.selmenix.settings.ProfileSettingsViewModel

internal suspend inline fun ApplyTierCoroutine(tierArg: PassTier, viewModel: ProfileSettingsViewModel) {
    if (tierArg == PassTier.CLUB && viewModel.clubManager.isClubMember().not()) {
        viewModel.eventFlow.emit(ProfileEffect.OpenSelvaTia(BetLimit.AppearanceSetting))
    } else {
        val tier = when (tierArg) {
            PassTier.BASIC -> FrameType.BASIC
            PassTier.SUPER_PASS -> FrameType.SUPER_PASS
            PassTier.CLUB -> FrameType.CLUB
        }

        viewModel.userManager.updateUser(TierCopyFunction(tier))
        viewModel.settingsApiClient.syncTier(tier)
    }
}
