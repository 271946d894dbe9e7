/*
 * Live game clock text; additionalTime is null when absent.
 */
package app.betting.ui

data class GameLiveStatusUi(
    val time: String,
    val additionalTime: String?,
)
