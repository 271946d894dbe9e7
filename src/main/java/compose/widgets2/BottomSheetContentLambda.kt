/*
 * Supplies the composable content of a bottom sheet. When invoked, it builds a
 * SheetBodyContentLambda from sheetBody and tokens through rememberLambda, then passes it with the
 * stored bars, slots and state holder to BottomSheetLayout.
 */
package compose.widgets2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composables.rememberLambda
import layout.PaddingValuesBase

class BottomSheetContentLambda(val expanded: Boolean, val flags: Int, val topBar: @Composable (() -> Unit), val sheetContent: @Composable ((PaddingValuesBase) -> Unit), val body: @Composable (() -> Unit), val sheetStateHolder: SheetStateHolder, val floatingBar: @Composable (() -> Unit), val sheetBody: @Composable ((SheetBodyState) -> Unit), val tokens: TypenameNodeHelper): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composes when the masked changed bits differ from 2 or the composer is not skipping;
        // otherwise skipToGroupEnd keeps the previous output.
        if(changed and 11 != 2 || !composer.skipping) {
            val sheetBodyContent = rememberLambda(composer, 433906483, SheetBodyContentLambda(sheetBody, tokens))
            BottomSheetLayout(expanded, flags, topBar, sheetContent, sheetBodyContent, body, sheetStateHolder, floatingBar, composer, 24576)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
