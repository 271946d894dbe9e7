package r9

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The device locale as the app reads it: the first locale of the current configuration.
 */
object LocaleUtils {
    private fun locale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    fun getLocale(context: Context): Locale = locale(context)

    /** Country code, for example "US". */
    fun currentCountry(context: Context): String = locale(context).country

    /** Language code, for example "fr". */
    fun getLanguage(context: Context): String = locale(context).language

    /** BCP 47 tag, for example "fr-FR". */
    fun getLanguageTag(context: Context): String = locale(context).toLanguageTag()

    /** Language name in English, for example "French". */
    fun getFullLanguage(context: Context): String = locale(context).getDisplayLanguage(Locale.ENGLISH)
}
