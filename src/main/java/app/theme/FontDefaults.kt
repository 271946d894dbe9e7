/*
 * Exposes the BoostLevel object under the name defaultFontFallback.
 */
package app.theme

object FontDefaults {
    val defaultFontFallback: BoostLevel = BoostLevel
}
