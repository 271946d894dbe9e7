/*
 * Looks up plain or formatted string resources through the held Context.
 */
package app.lifecycle

import android.content.Context

class StringResolver(val context: Context) {
    fun resolveString(resId: Int): String = context.getString(resId)
    fun resolveFormattedString(resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)
}
