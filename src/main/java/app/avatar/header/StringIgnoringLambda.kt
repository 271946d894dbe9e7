/*
 * Casts its argument to String and discards it, returning Unit; a non-String throws
 * ClassCastException.
 */
package app.avatar.header

import kotlin.jvm.internal.Lambda

class StringIgnoringLambda : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        value as String
    }

    companion object {
        @JvmField
        val INSTANCE = StringIgnoringLambda()
    }
}
