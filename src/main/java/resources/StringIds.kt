/*
 * Maps readable names onto R.string ids through getters, so every read returns the current R field
 * value. Several property names are shorter than the resource names they point at.
 */
package resources

import com.selmenix.squad.R

/** The string resources that the views name, by their ids. */
object StringIds {
    val rewardTitle: Int get() = R.string.weekly_reward_title_claim
    val rewardTitleAmount: Int get() = R.string.weekly_reward_title_amount
    val rewardSubtitleClaimed: Int get() = R.string.weekly_reward_subtitle_claimed
    val privateRankLabel: Int get() = R.string.tabs_private_rank_label
    val publicRankLabel: Int get() = R.string.tabs_public_rank_label
    /**
     * The singular and plural sponsor counts are two separate string ids. The caller must pick one
     * by the count, because nothing here chooses between them.
     */
    val sponsorCountOne: Int get() = R.string.tabs_sponsor_count_one
    val sponsorCountOther: Int get() = R.string.tabs_sponsor_count_other
    val levelProgress: Int get() = R.string.tabs_level_progress
    val squadSubtitle: Int get() = R.string.archive_ranking_header_squad_subtitle
    val friendSubtitle: Int get() = R.string.archive_ranking_header_friend_subtitle
    val rankingPodiumTitle: Int get() = R.string.archive_ranking_header_podium_title
}
