/*
 * Ignores its argument and returns null; IndexedNullMapper takes this type as its mapper.
 */
package app.avatar.header

import kotlin.jvm.internal.Lambda

class NullResultLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda()
    }
}
