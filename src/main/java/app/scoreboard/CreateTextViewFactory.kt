/*
 * Builds a plain AppCompatTextView for the given context, with no XML attributes passed in.
 */
package app.scoreboard

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

internal object CreateTextViewFactory : (Context) -> AppCompatTextView {
    override fun invoke(context: Context): AppCompatTextView {
        return AppCompatTextView(context, null)
    }
}
