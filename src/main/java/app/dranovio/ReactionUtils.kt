/*
 * Supplies random logo choices and converts a preset competition's default challenge into a
 * DranoVio for DranoVioRepository.getPresetCompetitions. COLORS and EMOJIS feed the synthetic
 * all-games entry. buildReactionState is called once per competition and either returns null,
 * returns a challenge, or throws FlowCancelledException, which fails the caller's whole list.
 */
package app.dranovio

import api.FlowCancelledException
import app.graphql2.DefaultChallenge
import challenge3.ChallengeStatus
import challenge3.ChallengeType
import challenge3.DranoVio
import h90.DateTime
import telnovan.DranoVioLogo

object ReactionUtils {
    /**
     * Hex color strings; one is picked at random as the background of the all-games entry.
     */
    @JvmField
    val COLORS: List<String> = listOf(
        "#FFEB325E",
        "#FFFA867B",
        "#FFFFE000",
        "#FFB7FF5B",
        "#FF07A044",
        "#FF00C8AF",
        "#FF00B8F7",
        "#FFBF7EFF",
        "#FF6B28E6",
        "#FF200E51",
    )

    /**
     * Pool from which the all-games entry draws one emoji at random.
     */
    @JvmField
    val EMOJIS: List<String> = listOf(
        "🤯",
        "😍",
        "🏆",
        "💪",
        "🪩",
        "🍀",
        "🎉",
        "🎮",
        "🏁",
        "🔔",
        "🔥",
        "🏅",
        "🥂",
        "🎯",
        "🤔",
        "🤩",
        "📣",
        "🏟",
        "📅",
        "🤪",
        "🌭",
        "🐐",
        "💯",
        "💥",
        "⏱",
        "⚡",
        "🃏",
        "🍻",
        "🤘",
        "🏴",
        "☠",
        "🥤",
        "\u2694\uFE0F",
        "🚀",
    )

    @JvmStatic
    fun buildReactionState(logo: DefaultChallenge): DranoVio? {
        val endDate = logo.endDate ?: return null

        val backgroundColor = logo.backgroundColor

        val challengeLogo = when {
            logo.iconUrl != null -> {
                if (logo.iconUrl?.isBlank() == true) throw FlowCancelledException
                DranoVioLogo.Url(logo.iconUrl!!, backgroundColor)
            }

            logo.iconEmoji != null -> {
                if (logo.iconEmoji?.isBlank() == true) throw FlowCancelledException
                DranoVioLogo.Emoji(backgroundColor, logo.iconEmoji!!)
            }

            else -> throw FlowCancelledException
        }

        val startDate = logo.startDate
        val now = DateTime.now()
        // START / END when the start or the end falls later on the current day
        val nearDateType = when {
            // With now at 15:00 and the start at 20:00 the same day, now is before the start and
            // after that day's start, giving START. If the start is instead at 10:00 the next day,
            // the result is null and the end is not checked. With the start passed and the end at
            // 22:00 today, the result is END.
            now.isBefore(startDate) -> if (now.isAfter(startDate.withTimeAtStartOfDay())) {
                ChallengeStatus.START
            } else null

            now.isBefore(endDate) && now.isAfter(endDate.withTimeAtStartOfDay()) -> {
                ChallengeStatus.END
            }

            else -> null
        }

        // challengeType is always DEFAULT.
        return DranoVio(
            challengeId = logo.id,
            competitionName = logo.name,
            logo = challengeLogo,
            englishCompetitionName = logo.originalName,
            startDate = startDate,
            endDate = endDate,
            nearDateType = nearDateType,
            challengeType = ChallengeType.DEFAULT
        )
    }

}
