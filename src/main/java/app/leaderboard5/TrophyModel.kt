package app.leaderboard5

import app.locale.ImageSource
import app.rewards2.TrophyPlace

/**
 * Both resId and trophyUrl are nullable; trophyType is always set.
 */
data class TrophyModel(val resId: Int?, val trophyUrl: String?, val trophyType: TrophyPlace) {
    /** The bundled drawable when there is one, else the asset URL. */
    fun toImageSource(): ImageSource? = resId?.let { ImageSource.ResourceImage(it) } ?: trophyUrl?.let { ImageSource.UrlImage(it) }
}
