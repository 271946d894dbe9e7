/*
 * Holds the sheet currently shown in a bottom sheet and drives a ProfileDataSource to show or hide
 * it. renderSheet must run in composition while the screen is started; it stores the sheet state
 * and a coroutine scope that showContent and hideSheet need, and until then they only log.
 * Dismissal when the sheet reaches Hidden, or when the screen is destroyed, emits a dismiss event,
 * calls the sheet's onDismiss, clears the content and stops forwarding that sheet's events.
 */
package app.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.lifecycle.BindLifecycleCallbacks
import app.log.AppLog
import androidx.compose.material.ModalBottomSheetState as ProfileDataSource
import androidx.compose.material.ModalBottomSheetValue as SheetPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BottomSheetController {
    internal val contentState: MutableStateFlow<SheetDelegate?> = MutableStateFlow(null)
    /**
     * Has no replay or buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val dismissEvents = MutableSharedFlow<BottomSheetEvent>()
    val content = contentState
    val dismissEventsFlow = dismissEvents

    val backgroundColors = flow {
        // Null content is skipped, so after a dismiss collectors keep the last emitted color.
        contentState.collect { sheet ->
            sheet?.let {
                emit(it.backgroundColor)
            }
        }
    }

    val cornerShapes = flow {
        contentState.collect { sheet ->
            sheet?.cornerShapes?.let {
                emit(it)
            }
        }
    }

    private var scope: CoroutineScope? = null
    internal var sheetState: ProfileDataSource? = null
    internal var showJob: Job? = null
    private val dismissed = MutableStateFlow(false)

    @Composable
    fun renderSheet(sheetState: ProfileDataSource) {
        // The sheet is only rendered while the screen is started (from its start to its stop)
        val hasRendered = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        BindLifecycleCallbacks(
            onStart = {
                hasRendered.value = true
            },
            onStop = {
                hasRendered.value = false
            },
            onDestroy = {
                scope.launch { dismissSheet() }
            }
        )

        // The scope and sheet state are stored only while started, so show or hide calls made
        // before the first start just log.
        if (hasRendered.value) {
            this.sheetState = sheetState
            this.scope = rememberCoroutineScope()
            // Keyed on the position, so the effect reruns on every change, and reaching Hidden
            // dismisses the current content.
            LaunchedEffect(sheetState.currentValue) {
                if (sheetState.currentValue == SheetPosition.Hidden) {
                    dismissSheet()
                }
                dismissed.value = true
            }
        }
    }

    private suspend fun dismissSheet() {
        // A dismiss event is emitted only when content is present, so repeated Hidden changes emit
        // nothing extra.
        if (contentState.value != null) {
            dismissEvents.emit(DismissSheetEvent)
        }
        contentState.value?.onDismiss()
        contentState.value = null
        showJob?.cancel()
        showJob = null
    }

    fun hideSheet() {
        // Only clears the content; the dismiss event, onDismiss and cancelling the forwarding job
        // happen only in dismissSheet.
        scope?.launch { contentState.value = null }
            ?: AppLog.forest.log("Scope must be setup")
    }

    /**
     * Sets the sheet content, forwards its events and shows the sheet after a short delay.
     */
    fun showContent(sheet: BaseSheet) {
        scope?.launch {
            contentState.value = sheet
            // Cancelling the previous job means only the newest sheet's events are forwarded to
            // dismissEvents.
            showJob?.cancel()
            showJob = scope?.launch(Dispatchers.Default) {
                sheet.events.collect(dismissEvents::emit)
            }
            // The content is set 50 ms before show() is called on the sheet state.
            delay(50)
            sheetState?.show() ?: AppLog.forest.log("SheetState must be setup")
        } ?: AppLog.forest.log("Scope must be setup")
    }
}
