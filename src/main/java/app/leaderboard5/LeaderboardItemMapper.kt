/*
 * Turns a Challenge into the featured leaderboard UI state. It asks RewardSelector for the
 * headline rewards, formats the start and end dates, and builds a status title and a countdown
 * text from the current time. All of the user-facing strings are read from the injected Context's
 * resources.
 */
package app.leaderboard5

import android.content.Context
import app.friends.model.Challenge
import app.friends.model.toHashtag
import app.graphics.paint.Color2
import app.leaderboard2.LeaderboardFeaturedItemUiState as LeaderboardFeaturedItem
import app.ui4.formatDayMonth
import app.ui4.parseColorOrNull
import com.selmenix.squad.R
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.Duration as TimeInterval
import formatting.DurationFormatter

internal class LeaderboardItemMapper(
    private val context: Context,
    private val getLeaderboardsRewards: RewardSelector,
) {

    fun mapLeaderboard(
        leaderboard: Challenge,
    ): LeaderboardFeaturedItem {
        // This is empty when the challenge has no rank-1 tier; otherwise it holds at most three
        // entries.
        val topRewards = getLeaderboardsRewards.selectTopRewards(leaderboard.rewards)

        val startDateFormatted = h90.h_2(leaderboard.startDate).formatDayMonth()
        // endDate is nullable, so the formatted end date stays null when the challenge has none.
        val endDateFormatted = leaderboard.endDate?.let { h90.h_2(it).formatDayMonth() }

        // This is true only while the start is still in the future, which selects the "incoming"
        // title over the "happening" one.
        val isInto = leaderboard.startDate.isAfter(DateTime.now())
        val graphicBack = leaderboard.assetFeaturedBackground
        val myOfficeLogo = leaderboard.assetIcon
        // Falls back to Color2.Unspecified when there is no hashtag or its colour cannot be parsed.
        val textColor = leaderboard.toHashtag()?.parseColorOrNull() ?: Color2.Unspecified

        val statusText = if (isInto) {
            context.resources.getString(R.string.leaderboard_status_incomming)
        } else {
            context.resources.getString(R.string.leaderboard_status_happening)
        }

        // Upcoming leaderboards count down to their start, running ones to their end.
        val diff = TimeInterval.between(
            DateTime.now(),
            if (leaderboard.startDate.isAfter(DateTime.now())) leaderboard.startDate else leaderboard.endDate ?: DateTime.now(),
        )

        // Integer division truncates, so a gap of 119 seconds counts as 1 minute.
        val diffInMinutes = diff.seconds / 60

        // Gaps under 60 minutes are shown in minutes, under 24 hours in whole hours, and otherwise
        // in whole days. For example, 9000 seconds gives 150 minutes, which shows as 2 hours, and
        // 30 hours shows as 1 day because toDays truncates.
        val diffText =
            if (diffInMinutes < 60) {
                DurationFormatter.format(
                    value = diffInMinutes,
                    unit = context.resources.getQuantityString(
                        R.plurals.common_minutes_short,
                        diffInMinutes.toInt()
                    )
                )
            } else {
                val diffInHours = diff.seconds / 3600
                if (diffInHours < 24) {
                    "${diffInHours} ${if (diffInHours == 1L) context.resources.getString(R.string.common_hour) else context.resources.getString(R.string.common_hours)}"
                } else {
                    "${diff.toDays()} ${if (diff.toDays() == 1L) context.resources.getString(R.string.common_day) else context.resources.getString(R.string.common_days)}"
                }
            }

        return LeaderboardFeaturedItem(
            isLoading = false,
            id = leaderboard.id,
            background = graphicBack,
            name = leaderboard.name,
            startDate = startDateFormatted,
            endDate = endDateFormatted,
            icon = myOfficeLogo,
            rewards = topRewards,
            color = textColor,
            dateTitle = statusText,
            dateDescription = diffText,
        )
    }
}
