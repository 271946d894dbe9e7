/*
 * Casts its argument to AvatarHeaderSelectorState and returns its id; IndexedIconMapper takes this
 * type as its mapper.
 */
package app.avatar.header

import kotlin.jvm.internal.Lambda

class ItemIconLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        val state = item as AvatarHeaderSelectorState
        return state.id
    }

    companion object {
        @JvmField
        val INSTANCE = ItemIconLambda()
    }
}
