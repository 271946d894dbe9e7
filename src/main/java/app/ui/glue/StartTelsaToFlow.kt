package app.ui.glue

import android.content.Context
import android.content.Intent
import app.navigation.callbacks.VoidCallback2
import com.selmenix.telsato.ui.builder.TelsaToActivity

/**
 * Same launch as StartTelsaToActivity, with no extras and no flags, behind VoidCallback2.
 */
class StartTelsaToFlow(private val context: Context) : VoidCallback2 {
    override fun invoke() {
        context.startActivity(Intent(context, TelsaToActivity::class.java))
    }
}
