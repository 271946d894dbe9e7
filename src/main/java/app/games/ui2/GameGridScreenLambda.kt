/*
 * Captures the arguments of one SheetViews.SheetLayout call as a Function2 over Composer and Int;
 * on invoke every stored field is passed on as given, except changed.
 */
package app.games.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.rewards3.SheetRewardsUi

// Runs SheetLayout again with the same arguments when its scope recomposes.
class GameGridScreenLambda(
    val modifier: Modifier,
    val viewModel: SheetRewardsUi,
    val content: Function2<Composer, Int, Unit>,
    val onRetry: Function0<Unit>,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed gets its lowest bit set before it passes through d1.l2_2.a.
        SheetViews.SheetLayout(
            modifier,
            viewModel,
            content,
            onRetry,
            p1,
            d1.l2_2.a(changed or 1),
            defaults,
        )
    }
}
