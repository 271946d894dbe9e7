package utils

import android.content.Context
import android.widget.Toast

/** Shows a short message as a toast; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
object Toaster {
    fun show(text: String, context: Context, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}
