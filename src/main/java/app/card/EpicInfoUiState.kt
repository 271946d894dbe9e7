/*
 * The info panel of the epic card screen shows either the owner's serial number out of a total, or
 * a blocked title and subtitle.
 */
package app.card

sealed class EpicInfoUiState {

    data class Unblocked(
        val serialNumber: String = "",
        val totalCount: Int = 1000
    ): EpicInfoUiState()

    data class Blocked(
        val title: String = "",
        val subtitle: String = ""
    ): EpicInfoUiState()
}
