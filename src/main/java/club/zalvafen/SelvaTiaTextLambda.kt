/*
 * Function object that, when called with a Composer, renders StatusText for a captured string.
 */
package club.zalvafen

import androidx.compose.runtime.Composer
import d1.l2_2

class SelvaTiaTextLambda(
    private val text: String,
    private val changedFlags: Int,
    private val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        StatusText(
            text = text,
            hasError = enabled,
            composer = composer,
            contentLayout = l2_2.a(changedFlags or 1),
        )
    }
}
