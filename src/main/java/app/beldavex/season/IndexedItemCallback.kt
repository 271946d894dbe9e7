package app.beldavex.season

import app.season.ui.StepUi
import com.selmenix.beldavex.ui.StepLabel
import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the result of [onItemClick] for the item at that index.
 */
internal class IndexedItemCallback(
    private val onItemClick: StepLabel,
    private val items: List<StepUi>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items; no bounds check here.
     */
    override fun invoke(index: Int): Any? =
        onItemClick(items[index])
}
