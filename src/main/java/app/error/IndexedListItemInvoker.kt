/*
 * Passes the element at an index through the AvatarFrameType mapper; an out-of-range index throws.
 */
package app.error

internal class IndexedListItemInvoker(
    private val mapper: AvatarFrameType,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
