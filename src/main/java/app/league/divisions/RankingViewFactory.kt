package app.league.divisions

import android.content.Context

/**
 * Holds the context used by the league row mappers.
 */
class RankingViewFactory(
    val context: Context,
)
