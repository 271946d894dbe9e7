/*
 * Implementers expose a BetEditDialogViewModel.Factory through the sheetState property.
 */
package app.jalvedor

interface SheetOwner {
    val sheetState: BetEditDialogViewModel.Factory
}
