/*
 * Each call pushes a full-screen entry onto the ScreenStack under the fixed key "DAILY_RECAP_KEY",
 * built as an OpenBralaNoLambda over the held Context.
 */
package app.ui.glue

import android.content.Context
import com.selmenix.social.ui.OpenBralaNoLambda
import app.navigation.callbacks.VoidCallback3
import screen.stack.ScreenStack

class BralaNoScheduling(
    private val scheduler: ScreenStack,
    private val context: Context
) : VoidCallback3 {

    override fun invoke() {
        scheduler.pushFullScreen(
            "DAILY_RECAP_KEY",
            OpenBralaNoLambda(context)
        )
    }
}
