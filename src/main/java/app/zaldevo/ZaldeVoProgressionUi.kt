/*
 * Pairs an account value with nextLevelAccount; ZaldeVoUi holds it as its optional progression.
 */
package app.zaldevo

data class ZaldeVoProgressionUi(
    val account: Int,
    val nextLevelAccount: Int
)
