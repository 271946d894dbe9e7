/*
 * Restart callback that keeps the sort sheet's arguments and calls its content again with them.
 */
package app.feed4

import androidx.compose.runtime.Composer

internal class ComposeRetryLambda(
    private val state: SortType,
    private val enabled: Boolean,
    private val onChange: Function1<SortType, Unit>,
    private val changed: Int,
    private val defaults: Int,
) :
    Function2<Composer, Int, Unit> {
    // Re-runs the sort sheet with the captured arguments on recomposition
    override fun invoke(composer: Composer, i: Int) {
        // The composer's int argument is ignored; the stored changed flags get their lowest bit
        // set before conversion, and defaults pass through unchanged.
        GameThreadSortSheet.sortSheetContent(
            state,
            enabled,
            onChange,
            composer,
            d1.l2_2.a(changed or 1),
            defaults
        )
    }
}
