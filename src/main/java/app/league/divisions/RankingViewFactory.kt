package app.league.divisions

import android.content.Context

/**
 * Holds the context and banner converter used by the league row mappers.
 */
class RankingViewFactory(
    val context: Context,
    val bannerConverter: AvatarFrameType
)
