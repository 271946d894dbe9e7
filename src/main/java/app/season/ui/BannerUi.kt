/*
 * Banner state: get-pass button shown by default, with an optional timer.
 */
package app.season.ui

data class BannerUi(
    val showGetPass: Boolean = true,
    val timer: TimerUi? = null
)
