/*
 * Function object that, when called with a Composer, renders PerkList for a captured
 * SelvaTiaColumnUiState.
 */
package club.zalvafen

import androidx.compose.runtime.Composer
import d1.l2_2

class SelvaTiaSectionLambda(
    private val uiState: SelvaTiaColumnUiState,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PerkList(
            uiState = uiState,
            composer = composer,
            contentLayout = l2_2.a(changedFlags or 1),
        )
    }
}
