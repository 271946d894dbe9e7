package compose.widgets2

import androidx.compose.runtime.Composer
import layout.TextButtonScope

class LabelLambda(val text:String ): Function3<TextButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: TextButtonScope, composer: Composer, changed: Int) {
        // Skips only when the flags show no change and the composer permits skipping.
        if((changed and 81 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Mask 131070: only the text is passed, every other parameter keeps its default
            Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
