package app.competition.ui

import app.steps.RewardEvent
import app.steps.RewardEventChannel
import app.steps.StepEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import league.model.LeagueDetailsDivisions

/**
 * Shows a division change, if there is one, and holds the caller's continuation until the display
 * is closed.
 */
class DisplayChangeFlow(private val displayer: DivisionChangeChecker) : RewardEventChannel() {

    sealed class DisplayChange : StepEvent {
        data class DisplayChangeDivision(val data: LeagueDetailsDivisions) : DisplayChange()
    }

    override suspend fun handleEvents(
        scope: Continuation<Unit>,
        inputEventFlow: MutableSharedFlow<RewardEvent>
    ) {
        val data = displayer.checkDivisionChange()
        if (data == null) {
            // Nothing to show, let the caller go on right away
            scope.resume(Unit)
            return
        }

        // The change is sent before collecting begins, so the caller stays suspended until a
        // closing event arrives.
        sendEvent(DisplayChange.DisplayChangeDivision(data))

        // The collector resumes the caller once a closing event arrives
        inputEventFlow.collect(InputEventCollector(scope))
    }

}
