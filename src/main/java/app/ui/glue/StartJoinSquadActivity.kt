/*
 * Implements VoidCallback5 by starting JoinSquadActivity with the intent from its newIntent
 * factory and the held Context.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.VoidCallback5
import com.selmenix.squad.join.JoinSquadActivity

class StartJoinSquadActivity(private val context: Context) : VoidCallback5 {
    override fun invoke() {
        context.startActivity(JoinSquadActivity.newIntent(context))
    }
}
