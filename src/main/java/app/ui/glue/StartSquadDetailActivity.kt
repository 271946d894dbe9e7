/*
 * Starts SquadDetailActivity for squadId, passing the optional SquadDetailScreenType to newIntent
 * unchanged, so a null type reaches that factory as null.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.SquadDetailCallback
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailScreenType

class StartSquadDetailActivity(private val context: Context) : SquadDetailCallback {
    override fun invoke(squadId: String, type: SquadDetailScreenType?) {
        context.startActivity(SquadDetailActivity.newIntent(context, squadId, type))
    }
}
