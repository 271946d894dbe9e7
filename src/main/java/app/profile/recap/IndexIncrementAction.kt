/*
 * Reports the next index to the callback: index 2 reports 3.
 */
package app.profile.recap

private class IndexIncrementAction(private val onSelected: (Int) -> Unit, private val index: Int) : () -> Unit {

    override fun invoke() {
        onSelected(index + 1)
    }

}
