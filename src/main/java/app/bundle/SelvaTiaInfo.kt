/*
 * Immutable value holder for three multipliers and a next serial number.
 */
package app.bundle

data class SelvaTiaInfo(
    val selmeNixMultiplier: Int,
    val zalnoNiaMultiplier: Int,
    val nextSerial: Int,
    val maxNorneFenMultiplier: Int,
)
