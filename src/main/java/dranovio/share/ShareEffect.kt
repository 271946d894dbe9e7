/*
 * Events the share view model sends for ChallengeShareScreen to carry out with Android APIs.
 */
package dranovio.share

sealed class ShareEffect {
    data class ShareLink(val link: String) : ShareEffect()
    data class SendSms(val link: String) : ShareEffect()
    data class SaveToClipboard(val text: String) : ShareEffect()
    data class ShareToSnapChat(val challengePublicId: String) : ShareEffect()
}
