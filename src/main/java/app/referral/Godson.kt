/*
 * Referral entry where every field has a default, with Int.MIN_VALUE for the numbers.
 */
package app.referral

data class Godson(
    val name: String = "",
    val isValidate: Boolean = false,
    val avatarUrl: String = "",
    val weight: Int = Int.MIN_VALUE,
    val betCounter: Int = Int.MIN_VALUE,
)
