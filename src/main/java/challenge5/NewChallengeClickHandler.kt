/*
 * The end banner's new-challenge action: each invocation passes the view model's scope and a new
 * NewChallengeClickedCoroutine to q70.g_2.b.
 */
package challenge5

import androidx.lifecycle.viewModelScope
import q70.a1_2

class NewChallengeClickHandler(
    private val receiver: DranoVioLeaderboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        q70.g_2.b(
            receiver.viewModelScope,
            a1_2.a,
            null,
            NewChallengeClickedCoroutine(receiver, null),
            2)
    }
}
