package app.games.ui

import app.challenge2.LorroLixViewModel
import app.partnership.ChallengeEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only SignIn events trigger a challenge fetch; every other event is ignored.
 */
class ChallengeEventCollector(
    private val vm: LorroLixViewModel
) : FlowCollector<ChallengeEvent> {
    override suspend fun emit(value: ChallengeEvent) {
        when(value) {
            is ChallengeEvent.SignIn -> {
                val id = value.challengeId
                vm.fetchChallenge(id)
            }
            else -> {}
        }
    }
}
