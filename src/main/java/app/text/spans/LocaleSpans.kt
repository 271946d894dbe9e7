/*
 * Turns a LocaleItemCollection into an Android LocaleList, either wrapped in a LocaleSpan or set
 * as a paint style's text locales.
 */
package app.text.spans

import android.os.LocaleList
import android.text.style.LocaleSpan
import app.locale2.JavaLocaleInfo
import app.locale2.LocaleItemCollection
import app.text.style.TextPaintStyle
import java.util.Locale

internal object LocaleSpans {

    internal fun toLocaleSpan(value: LocaleItemCollection): Any {
        // The cast throws ClassCastException for any item whose platformLocale is not a
        // JavaLocaleInfo.
        val list = value.map { (it.platformLocale as JavaLocaleInfo).locale }
        return LocaleSpan(LocaleList(*list.toTypedArray()))
    }

    internal fun applyTextLocales(textPaint: TextPaintStyle, value: LocaleItemCollection) {
        val list = value.map { (it.platformLocale as JavaLocaleInfo).locale }
        textPaint.textLocales = LocaleList(*list.toTypedArray())
    }
}
