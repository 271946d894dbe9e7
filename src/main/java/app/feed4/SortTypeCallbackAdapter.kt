/*
 * Forwards each SortType it receives to the wrapped callback unchanged.
 */
package app.feed4

class SortTypeCallbackAdapter(private val callback: Function1<in SortType, Unit>) : Function1<SortType, Unit> {
    override fun invoke(sortType: SortType) {
        callback.invoke(sortType)
    }

}
