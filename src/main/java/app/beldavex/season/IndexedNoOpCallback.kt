package app.beldavex.season

import app.season.ui.StepUi
import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the result of [onItemClick] for the item at that index.
 */
internal class IndexedNoOpCallback(
    private val onItemClick: NullSeasonLambda,
    private val items: List<StepUi>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Always null, since NullSeasonLambda returns null, but an out-of-range index still throws.
     */
    override fun invoke(index: Int): Any? {
        return onItemClick(items[index])
    }
}
