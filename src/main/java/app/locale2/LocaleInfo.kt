/*
 * Describes a locale by its language code and its full language tag.
 */
package app.locale2

interface LocaleInfo {
    val language: String
    val languageTag: String
}
