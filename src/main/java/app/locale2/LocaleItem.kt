/*
 * Wraps locale info so equality, hashing and toString all use the language tag; items built from
 * distinct Locale objects with one tag are equal.
 */
package app.locale2

class LocaleItem(info: JavaLocaleInfo) {

    private val info: LocaleInfo = info

    override fun equals(other: Any?): Boolean {
        if (null == other) return false
        if (other !is LocaleItem) return false
        return if (this === other) {
            true
        } else {
            info.languageTag == other.info.languageTag
        }
    }

    override fun hashCode(): Int {
        return info.languageTag.hashCode()
    }

    override fun toString() = info.languageTag
}
