package app.blockedusers

/**
 * Blocked User Item UI State
 * -------------------
 */
data class BlockedUserItemUiState(
    val publicId: String,
    val blockedDate: String,
    val name: String
)
