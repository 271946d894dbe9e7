/*
 * Immutable value pairing an icon resource id with a date string.
 */
package app.friends.model

data class DateAndIconModel(
    val iconRes: Int,
    val date: String,
)
