/*
 * Turns a chosen share option into a ShareEffect for the challenge that the view model's manager
 * created. Every option except Snapchat gets an invite link built from the public id, while
 * Snapchat receives the raw id.
 */
package dranovio.share

import com.selmenix.featues.dranovio.core.ui.create.pages.share.ChallengeShareViewModel
import app.share2.ShareAction as ShareOptionType
import app.media.ShareTarget
import app.media.InviteLinkSharer
import app.logging.reportThrowable

suspend fun sendShareEffect(viewModel: ChallengeShareViewModel, option: ShareOptionType) {
    // Without a created id the error is reported and no effect is sent, so the click does nothing
    // visible.
    val challengePublicId = viewModel.createChallengeManager.createdChallengeId
        ?: run {
            reportThrowable(ChallengeIdMissingException())
            return
        }
    when (option) {
        // Both copy options copy the same invite link.
        ShareOptionType.COPY, ShareOptionType.COPY_LINK -> {
            viewModel.sendEffect(ShareEffect.SaveToClipboard(InviteLinkSharer.buildInviteLink(
                challengePublicId, ShareTarget.PRIVATE_CHALLENGE)))
        }
        ShareOptionType.SNAPCHAT -> {
            viewModel.sendEffect(ShareEffect.ShareToSnapChat(challengePublicId))
        }
        ShareOptionType.MESSAGE -> {
            viewModel.sendEffect(ShareEffect.SendSms(InviteLinkSharer.buildInviteLink(
                challengePublicId, ShareTarget.PRIVATE_CHALLENGE)))
        }
        ShareOptionType.MORE -> {
            viewModel.sendEffect(ShareEffect.ShareLink(InviteLinkSharer.buildInviteLink(
                challengePublicId, ShareTarget.PRIVATE_CHALLENGE)))
        }
    }
}
