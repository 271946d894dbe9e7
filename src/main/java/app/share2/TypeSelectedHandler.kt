package app.share2

import androidx.compose.runtime.State

/** Forwards a selection unless the state reports it is busy. */
class TypeSelectedHandler(
    val onTypeSelected: (ShareType) -> Unit,
    val sheetVisibleState: State<Boolean>,
) : (ShareType) -> Unit {
    override fun invoke(type: ShareType) {
        // Drops the selection while the given state is true; nothing is queued for later.
        if (sheetVisibleState.value) return
        onTypeSelected(type)
    }
}
