/*
 * Shows a given CardItem in a bottom sheet built on BaseSheet and reports a click on the card as a
 * GoToShop event. Content keeps the card below the status bar at 95% of the available height. Each
 * click launches a coroutine that emits the event.
 */
package app.usercard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.card.CardItem
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class UserCardSheet(private val userCard: CardItem) : BaseSheet() {

    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: SheetState) {
        // The scope is remembered across recompositions and cancelled when Content leaves the
        // composition, so a pending emit is cancelled with it.
        val launchScope = rememberCoroutineScope()

        UserCard(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .fillMaxWidth()
                .fillMaxHeight(0.95f),
            userCard = userCard,
            onClick = {
                launchScope.launch {
                    emitEvent(UserCardEvent.GoToShop)
                }
            },
        )
    }

    /**
     * Overrides the background colour declared by BaseSheet with a fixed ARGB value.
     */
    override val backgroundColor: Color = Color(0xFF290E40)

    /**
     * Sealed, so a handler can match every event this sheet emits without an else branch.
     */
    sealed class UserCardEvent : BottomSheetEvent {
        data object GoToShop : UserCardEvent()
    }
}
