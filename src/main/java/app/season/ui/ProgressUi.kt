/*
 * Progress state: hidden by default, with a remaining-wins count starting at zero.
 */
package app.season.ui

data class ProgressUi(
    val showProgress: Boolean = false,
    val remainingWins: Int = 0
)
