package app.locale

import java.util.Locale

/** The app language, taken from the device locale; English when the locale is not one of these. */
object LocaleSettings {
    enum class Language { es, en, pt, fr, de, pt_br, it, es_ar }

    fun current(): Language {
        val locale = Locale.getDefault()
        return when {
            locale.language == "pt" && locale.country == "BR" -> Language.pt_br
            locale.language == "es" && locale.country == "AR" -> Language.es_ar
            else -> Language.values().firstOrNull { it.name == locale.language } ?: Language.en
        }
    }
}
