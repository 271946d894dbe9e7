package sponsors

import cards.CardModel

/** The sponsor offers of the profile tab. */
object Sponsors {
    /** What a sponsor card shows: its label and count, a progress in percent, and its reward. */
    data class SponsorModel(
        val label: String? = null,
        val count: Int? = null,
        val progress: Int? = null,
        val gems: Int? = null,
        val boost: Int? = null,
        val avatarUrl: String? = null,
        val card: CardModel? = null,
    )
}
