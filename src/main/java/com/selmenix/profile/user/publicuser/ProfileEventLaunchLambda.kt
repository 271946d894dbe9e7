/*
 * A no-argument callback that runs state.c() inside a new coroutine on the given scope and returns
 * without waiting.
 */
package com.selmenix.profile.user.publicuser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import compose.widgets2.n4_2

class ProfileEventLaunchLambda(
    private val scope: CoroutineScope,
    private val state: n4_2,
) : Function0<Unit> {
    override fun invoke(): Unit {
        scope.launch {
            state.c()
        }
    }
}
