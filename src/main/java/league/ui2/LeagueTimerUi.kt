/*
 * UI state for a league timer: an optional icon and text, both null when omitted.
 */
package league.ui2

data class LeagueTimerUi(
    val icon: Int? = null,
    val text: String? = null
)
