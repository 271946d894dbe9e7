/*
 * Holds display-ready club card text; every field defaults to an empty string.
 */
package clubcard

data class ClubCardUiState(
    val name: String = "",
    val createdDate: String = "",
    val serialNumber: String = "",
    val avatar: String = "",
)
