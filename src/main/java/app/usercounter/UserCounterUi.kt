/*
 * Text and icon for one counter; the screen draws nothing while either is null.
 */
package app.usercounter

data class UserCounterUi(
    val count: String? = null,
    val iconRes: Int? = null
)
