/*
 * Plugs the challenge list into the shared bottom-sheet base with a light grey background. The
 * callbacks that Content passes to ChallengeSheetBody start coroutines: a selection sends a
 * GoToLeaderboardDetails event through SelectChallengeEmitter, and closing hides the sheet through
 * HideSheetSuspend.
 */
package app.challenges.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.modal.BaseSheet
import app.modal.BottomSheetEvent
import kotlinx.coroutines.launch

class ChallengeSheetContent(
    val state: ChallengeSheetState
) : BaseSheet() {

    override val backgroundColor: Color = Color(0xFFF2F3F8)

    @Composable
    override fun Content(columnScope: ColumnScope, sheetState: ModalBottomSheetState) {
        // This scope is tied to the composition, so its jobs are cancelled when Content leaves it.
        val coroutineScope = rememberCoroutineScope()

        ChallengeSheetComponents.ChallengeSheetBody(
            columnScope = columnScope,
            state = state,
            onSelect = { id ->
                coroutineScope.launch {
                    // Inside launch, this is the CoroutineScope, so the sheet must be named with
                    // this@ChallengeSheetContent.
                    SelectChallengeEmitter(
                        sheet = this@ChallengeSheetContent,
                        challengeId = id
                    ).invoke()
                }
            },
            onClose = { coroutineScope.launch { HideSheetSuspend(sheetState).invoke() } },
        )
    }

    /**
     * The event this sheet emits; it carries the chosen challenge's id.
     */
    sealed class ChallengeSheetEvent : BottomSheetEvent {
        data class GoToLeaderboardDetails(val id: String) : ChallengeSheetEvent()
    }
}
