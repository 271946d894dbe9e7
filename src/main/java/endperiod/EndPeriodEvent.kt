package endperiod

import app.steps.RewardEvent

/** Events of the end-of-period recap, published to the reward steps. */
sealed class EndPeriodEvent : RewardEvent {
    /** The user closed the end-of-period recap. */
    data object EndPeriodFinished : EndPeriodEvent()
}
