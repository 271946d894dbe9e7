/*
 * Turns a list index into mapper's result for the item at that index; because the mapper is a
 * NullReturningLambda, each call returns null after the lookup.
 */
package app.avatar.header

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(mapper: NullReturningLambda, items: List<*>) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @JvmField
    val mapper: Function1<Any?, Any?> = mapper

    @JvmField
    val items: List<*> = items

    override fun invoke(indexArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val item = items[index]
        return mapper.invoke(item)
    }
}
