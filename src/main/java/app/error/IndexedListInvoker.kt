/*
 * Passes the element at an index through the BannerConverter; an out-of-range index throws.
 */
package app.error

internal class IndexedListInvoker(
    private val mapper: BannerConverter,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
