/*
 * Header state for the season screen; every field defaults to empty, false or a zeroed UserStepUi.
 */
package app.season.ui

data class SeasonHeaderUi(
    val headerImage: String = "",
    val avatar: String = "",
    val showPremium: Boolean = false,
    val nextStep: UserStepUi = UserStepUi()
)
