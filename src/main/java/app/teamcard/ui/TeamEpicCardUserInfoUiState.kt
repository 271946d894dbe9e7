/*
 * Holds the values EpicCardUserInfo shows; the defaults allow construction with no arguments.
 */
package app.teamcard.ui

data class TeamEpicCardUserInfoUiState(
    val remainingStock: Int = 0,
    val totalPrinted: Int = 0,
    val serialNumber: String = ""
)
