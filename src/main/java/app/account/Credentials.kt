package app.account

/**
 * The language and region that the server holds for the user after an update.
 */
data class Credentials(
    val language: String?,
    val region: String?,
)
