// Stand-in for the obfuscated name of ContextCompat (d = getColor); hands on to androidx.core.content.ContextCompat.
package androidx.core.content

import android.content.Context

object a_2 {
    @JvmStatic
    fun d(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
