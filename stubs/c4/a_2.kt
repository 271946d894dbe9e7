// Stand-in for the obfuscated androidx.core ContextCompat (a = checkSelfPermission, b and d_2.a = getColor);
// hands on to the real one.
package c4

import android.content.Context
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun b(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    object d_2 {
        @JvmStatic
        fun a(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
