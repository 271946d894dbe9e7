/*
 * Models the badges a chat user can show and turns each one into an icon and a readable label.
 * Because the hierarchy is sealed, both when expressions are exhaustive, so a new badge kind will
 * not compile until toIcon and describe handle it. Most kinds are singleton objects; TopRanked
 * carries a rank and LeagueBadge carries a league plus an optional display name.
 */
package app.chat.ui

import android.content.Context
import com.selmenix.squad.R
import app.ui4.formatOrdinal
import app.locale.ImageSource

sealed class ChatBadge {

    data object Champ : ChatBadge()

    data object LivePassPurchased : ChatBadge()

    data object Moderator : ChatBadge()

    data object Admin : ChatBadge()

    data class TopRanked(val rank: Int) : ChatBadge()

    data object LastWeekGoat : ChatBadge()

    data object TelsaTo : ChatBadge()

    data object SquadUserChamp : ChatBadge()

    data object SquadUserPlayer : ChatBadge()

    data class LeagueBadge(val league: String, val name: String?) : ChatBadge()

    /**
     * Returns null only for a TopRanked rank outside 1 to 3: rank 2 gives the second-place
     * drawable, but rank 4 or 0 gives no icon. A LeagueBadge uses its league string as an image
     * URL rather than a local drawable.
     */
    fun toIcon(): ImageSource? {
        return when (this) {
            Champ -> ImageSource.ResourceImage(R.drawable.ic_live_chat_winner)
            LivePassPurchased -> ImageSource.ResourceImage(R.drawable.ic_livepass_small)
            Moderator -> ImageSource.ResourceImage(R.drawable.ic_live_chat_moderator)
            is TopRanked -> when (rank) {
                1 -> ImageSource.ResourceImage(R.drawable.ic_live_chat_badge_first)
                2 -> ImageSource.ResourceImage(R.drawable.ic_live_chat_badge_second)
                3 -> ImageSource.ResourceImage(R.drawable.ic_live_chat_badge_third)
                else -> null
            }
            Admin -> ImageSource.ResourceImage(R.drawable.ic_chat_badge_admin)
            LastWeekGoat -> ImageSource.ResourceImage(R.drawable.ic_profile_stats_win_rate)
            TelsaTo -> ImageSource.ResourceImage(R.drawable.ic_chat_badge_super_pass)
            // This drawable comes from the social module's resource class, not this module's R
            // like the others.
            SquadUserChamp -> ImageSource.ResourceImage(com.selmenix.social.R.drawable.ic_badge_champ)
            SquadUserPlayer -> ImageSource.ResourceImage(R.drawable.ic_badge_player)
            is LeagueBadge -> ImageSource.UrlImage(league)
        }
    }

    /**
     * Always returns text. TelsaTo uses a fixed literal, not a string resource; a LeagueBadge
     * with null name gets the generic league label.
     */
    fun describe(context: Context): String = when (this) {
        // Each branch resolves text through the given context, so labels follow the current
        // locale; TopRanked passes its rank through formatOrdinal as a format argument.
        Champ -> context.getString(R.string.live_profile_winner_description)
        LivePassPurchased -> context.getString(R.string.live_profile_live_pass_description)
        Moderator -> context.getString(R.string.common_moderator)
        is TopRanked -> context.getString(R.string.live_profile_top_ranked_description, rank.formatOrdinal())
        // Admin is labelled with the owner string, not a separate admin label.
        Admin -> context.getString(R.string.common_owner)
        LastWeekGoat -> context.getString(R.string.squad_chat_activities_badges_last_winner)
        TelsaTo -> "Super pass"
        SquadUserChamp -> context.getString(R.string.public_user_status_champ)
        SquadUserPlayer -> context.getString(R.string.public_user_status_player)
        is LeagueBadge -> name ?: context.getString(R.string.common_league_divisions)
    }
}
