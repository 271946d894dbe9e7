/*
 * Maps readable names onto R.drawable ids. Each property is a getter with no backing field, so
 * every read returns the current R field value and nothing is stored.
 */
package resources

import com.selmenix.squad.R

/** The drawable resources that the views name, by their ids. */
object DrawableIds {
    val icBestRankPrivate: Int get() = R.drawable.ic_best_rank_private
    val icBestRankPublic: Int get() = R.drawable.ic_best_rank_public
    val gem: Int get() = R.drawable.gem
    val boost: Int get() = R.drawable.boost
    /**
     * The property name differs from the resource name (ic_archive_ranking_podium), so search by
     * the resource name when tracing where this drawable comes from.
     */
    val rankingPodium: Int get() = R.drawable.ic_archive_ranking_podium
    /**
     * Fifteen ids follow, one per tier (1 to 3) and view letter (C to G). Each is a plain lookup;
     * choosing one of them by tier and letter happens in the caller.
     */
    val tier1ViewC: Int get() = R.drawable.tier1_view_c
    val tier1ViewD: Int get() = R.drawable.tier1_view_d
    val tier1ViewE: Int get() = R.drawable.tier1_view_e
    val tier1ViewF: Int get() = R.drawable.tier1_view_f
    val tier1ViewG: Int get() = R.drawable.tier1_view_g
    val tier2ViewC: Int get() = R.drawable.tier2_view_c
    val tier2ViewD: Int get() = R.drawable.tier2_view_d
    val tier2ViewE: Int get() = R.drawable.tier2_view_e
    val tier2ViewF: Int get() = R.drawable.tier2_view_f
    val tier2ViewG: Int get() = R.drawable.tier2_view_g
    val tier3ViewC: Int get() = R.drawable.tier3_view_c
    val tier3ViewD: Int get() = R.drawable.tier3_view_d
    val tier3ViewE: Int get() = R.drawable.tier3_view_e
    val tier3ViewF: Int get() = R.drawable.tier3_view_f
    val tier3ViewG: Int get() = R.drawable.tier3_view_g
}
