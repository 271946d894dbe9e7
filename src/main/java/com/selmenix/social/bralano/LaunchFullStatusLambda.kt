/*
 * Runs as a no-argument callback that, in the test fragment's lifecycle scope, sets the recap host
 * to Full and then starts it.
 */
package com.selmenix.social.bralano

import androidx.lifecycle.lifecycleScope
import game.RecapHost
import game.RecapState
import kotlinx.coroutines.launch

class LaunchFullStatusLambda(private val test: BralaNoFragmentTest, private val host: RecapHost) :
    Function0<Unit> {
    override fun invoke() {
        test.lifecycleScope.launch {
            host.setState(RecapState.Full)
            host.start()
        }
    }
}
