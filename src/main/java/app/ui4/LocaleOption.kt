package app.ui4

/** The device countries that get their own texts (by country code); Other, with no code, is every other one. */
enum class LocaleOption(val code: String) {
    FR("FR"),
    Other(""),
}
