/*
 * A one-argument function that ignores its input and always returns null; the companion holds one
 * shared instance.
 */
package app.beldavex.season

import kotlin.jvm.internal.Lambda

/**
 * Returns null for every item.
 */
internal class NullSeasonLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val instance = NullSeasonLambda()
    }
}
