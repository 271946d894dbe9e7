package app.betting2

import android.content.Context

/**
 * Holds a context and a GetGameOverview. It declares no members.
 */
class BetOverviewHolder(
    private val context: Context,
    private val getGameOverview: GetGameOverview,
)
