/*
 * Calls EmptyGameThreadState again with the given composer and the captured changed flags. The
 * second argument is not used.
 */
package app.gamethread

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentRecomposeLambda(
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, int: Int) {
        EmptyGameThreadState(
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
