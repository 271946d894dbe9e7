/*
 * Whenever the NoArgAction fires, starts TelsaToActivity with an explicit Intent that carries no
 * extras or flags.
 */
package app.ui.glue

import android.content.Context
import android.content.Intent
import app.callbacks.NoArgAction
import com.selmenix.telsato.ui.builder.TelsaToActivity

class StartTelsaToActivity(private val context: Context) : NoArgAction {
    override fun invoke() {
        context.startActivity(Intent(context, TelsaToActivity::class.java))
    }
}
