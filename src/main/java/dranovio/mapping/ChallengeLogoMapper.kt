/*
 * Turns a challenge's optional icon URL or emoji, plus its background color, into a logo, or null
 * when neither is set.
 */
package dranovio.mapping

import telnovan.DranoVioLogo

class ChallengeLogoMapper {
    fun toLogo(
        iconUrl: String?,
        iconEmoji: String?,
        backgroundColor: String,
    ): DranoVioLogo? = if (iconUrl != null) {
        // When both are set, the URL wins and the emoji is ignored.
        DranoVioLogo.Url(
            url = iconUrl,
            backgroundColor = backgroundColor,
        )
    } else if (iconEmoji != null) {
        DranoVioLogo.Emoji(
            backgroundColor = backgroundColor,
            emoji = iconEmoji,
        )
    } else {
        null
    }
}
