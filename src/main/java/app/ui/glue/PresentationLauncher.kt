/*
 * Opens BranodorPresentationActivity for a user with an explicit Intent. The given id is stored in
 * that Intent under the "public_id" extra key.
 */
package app.ui.glue

import android.content.Context
import android.content.Intent
import app.navigation.callbacks.StringCallback3
import com.selmenix.telsato.ui.presentation.BranodorPresentationActivity

class PresentationLauncher(private val context: Context) : StringCallback3 {
    override fun invoke(userID: String) {
        val context = context
        val intent = Intent(context, BranodorPresentationActivity::class.java)
        intent.putExtra("public_id", userID)
        context.startActivity(intent)
    }
}
