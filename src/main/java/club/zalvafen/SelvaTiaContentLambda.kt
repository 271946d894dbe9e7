/*
 * Composable content held as a function object. When it is called with a Composer, it renders
 * ProductList using the modifier, items and click handler captured at construction. The stateFlags
 * value is forwarded as share.
 */
package club.zalvafen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import d1.l2_2

class SelvaTiaContentLambda(
    private val changedFlags: Int,
    private val stateFlags: Int,
    private val modifier: Modifier,
    private val items: List<SelvaTiaProductState>,
    private val onItemClick: (SelvaTiaSelection) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ProductList(
            contentLayout = l2_2.a(changedFlags or 1),
            share = stateFlags,
            composer = composer,
            modifier = modifier,
            items = items,
            onItemClick = onItemClick,
        )
    }
}
