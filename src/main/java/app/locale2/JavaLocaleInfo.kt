/*
 * Adapts a java.util.Locale to LocaleInfo, exposing its language code and BCP 47 tag.
 */
package app.locale2

import java.util.Locale

class JavaLocaleInfo(private val locale: Locale) : LocaleInfo {
    override val language: String
        get() = locale.language
    override val languageTag: String
        get() = locale.toLanguageTag()
}
