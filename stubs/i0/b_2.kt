// Stand-in for the obfuscated androidx.core HtmlCompat (a = fromHtml(source, flags)); hands on to the real one.
package i0

import android.text.Spanned
import androidx.core.text.HtmlCompat

object b_2 {
    @JvmStatic
    fun a(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
