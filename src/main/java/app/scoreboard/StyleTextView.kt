/*
 * Fills and styles the embedded TextView from the team UI state on each update: the text, a 14 sp
 * font, a color chosen by team type and a fixed two-line layout.
 */
package app.scoreboard

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.betting.ui.GameTeamUiState
import app.ui4.applyFont
import com.selmenix.squad.R

internal class StyleTextView(private val state: GameTeamUiState, private val context: Context) :
    (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        textView.text = state.name
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.applyFont(
            R.font.roobert_semi_bold
        )
        // The color depends on the enum's position: the first and third constants get the dark
        // color, and all others get white.
        when (state.teamUiType.ordinal) {
            0, 2 -> {
                val blueColor = ContextCompat.getColor(context, R.color.selmenixDark)

                textView.setTextColor(blueColor)
            }

            else -> {
                val whiteColor = ContextCompat.getColor(context, R.color.white)
                textView.setTextColor(whiteColor)
            }
        }
        // Equal min and max lines keep the view exactly two lines tall, so names of any length
        // take the same height.
        textView.minLines = 2
        textView.maxLines = 2
        textView.gravity = 17
    }
}
