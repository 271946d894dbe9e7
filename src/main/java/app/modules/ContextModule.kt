/*
 * Keeps the application context, or the given context when that is null.
 */
package app.modules

import android.content.Context

class ContextModule(context: Context) : LazyModule() {
    /*ktlint-disable property-naming*/
    private val _context = context.applicationContext ?: context

    val context: Context get() = _context
}
