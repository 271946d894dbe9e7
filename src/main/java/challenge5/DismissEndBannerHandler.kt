/*
 * A zero-argument callback that, when invoked, passes the view model's scope and a new
 * DismissEndBannerCoroutine for it to q70.g_2.b.
 */
package challenge5

import androidx.lifecycle.viewModelScope
import q70.a1_2

class DismissEndBannerHandler(
    private val receiver: DranoVioLeaderboardViewModel
) : Function0<Unit> {
    override fun invoke() {
        // A fresh coroutine object is built on every invocation and is never reused.
        q70.g_2.b(
            receiver.viewModelScope,
            a1_2.a,
            null,
            DismissEndBannerCoroutine(receiver, null),
            2)
    }
}
