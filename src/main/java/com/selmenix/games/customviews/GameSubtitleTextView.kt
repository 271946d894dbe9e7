/*
 * Styles a TextView as a match subtitle that starts in the plain DEFAULT look and can be switched
 * to a status badge by calling applyStyle with a SubtitleType. The OVER, LIVE and CANCELED
 * branches each set badge text, a 12sp size, a contrast text color and a rounded colored
 * background. Each of those branches posts its padding, so the padding is set on a later pass of
 * the view's message queue rather than during the call.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.ColorIds
import design.StringIds
import utils.DimenUtils
import extensions.setRoundedBackground

class GameSubtitleTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    /**
     * Runs at construction so the view shows the DEFAULT look before any caller styles it.
     */
    init {
        applyDefaultStyle()
    }

    /**
     * DEFAULT is the plain subtitle look; the other three values each produce a rounded badge with
     * its own text.
     */
    enum class SubtitleType {
        DEFAULT,
        OVER,
        LIVE,
        CANCELED,
    }

    private fun applyDefaultStyle() {
        applyStyle(SubtitleType.DEFAULT)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * startTime is read only by the LIVE branch, where null or empty leaves just the live label.
     * Only the badge branches write text, so DEFAULT keeps whatever text the view already holds.
     */
    fun applyStyle(type: SubtitleType, startTime: String? = null) {
        when (type) {
            SubtitleType.DEFAULT -> {
                setTextColor(ContextCompat.getColor(context, ColorIds.neutral))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }
            SubtitleType.OVER -> {
                text = resources.getString(StringIds.match_tag_over)
                // dpToPx returns a Float that toInt() truncates, so a result of 10.5 becomes 10
                // pixels.
                val paddingVertical = DimenUtils.dpToPx(3f, context).toInt()
                val paddingHorizontal = DimenUtils.dpToPx(8f, context).toInt()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // Posted rather than set now, so the padding is applied after this call returns
                // and after the rounded background below has been set.
                post {
                    applyPaddingOver(this, paddingHorizontal, paddingVertical)
                }
                setTextColor(ContextCompat.getColor(context, ColorIds.contrast))
                setRoundedBackground(
                    ContextCompat.getColorStateList(context, ColorIds.neutral),
                    cornerRadius = 8f
                )
                // Caps are applied when the text is drawn, so the resource string keeps its own
                // casing in text.
                isAllCaps = true
            }
            SubtitleType.LIVE -> {
                val paddingVertical = DimenUtils.dpToPx(3f, context).toInt()
                val paddingHorizontal = DimenUtils.dpToPx(8f, context).toInt()
                // Caps are off here because the label is uppercased in the string itself, which
                // leaves an appended start time in its own casing. For example, a label of "Live"
                // with startTime "18:30" shows "LIVE - 18:30".
                isAllCaps = false
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setRoundedBackground(
                    ContextCompat.getColorStateList(context, ColorIds.live),
                    cornerRadius = 6f
                )
                val liveText = resources.getString(StringIds.match_tag_live).uppercase()
                text = liveText
                // Appends the time only when it has at least one character.
                if (!startTime.isNullOrEmpty()) {
                    text = "${text.toString()} - $startTime"
                }
                post {
                    applyPaddingLive(this, paddingHorizontal, paddingVertical)
                }
                setTextColor(ContextCompat.getColor(context, ColorIds.contrast))
            }
            // Same size, color, background and caps as OVER; only the text differs.
            SubtitleType.CANCELED -> {
                text = resources.getString(StringIds.match_tag_canceled)
                val paddingVertical = DimenUtils.dpToPx(3f, context).toInt()
                val paddingHorizontal = DimenUtils.dpToPx(8f, context).toInt()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                post {
                    applyPaddingCanceled(this, paddingHorizontal, paddingVertical)
                }
                setTextColor(ContextCompat.getColor(context, ColorIds.contrast))
                setRoundedBackground(
                    ContextCompat.getColorStateList(context, ColorIds.neutral),
                    cornerRadius = 8f
                )
                isAllCaps = true
            }
        }
    }


    /**
     * Puts the same horizontal value on the left and right and the same vertical value on the top
     * and bottom; all three padding helpers do this identically.
     */
    private fun applyPaddingOver(view: GameSubtitleTextView, horizontal: Int, vertical: Int) {
        view.setPadding(
            horizontal,
            vertical,
            horizontal,
            vertical
        )
    }

    private fun applyPaddingLive(view: GameSubtitleTextView, horizontal: Int, vertical: Int) {
        view.setPadding(
            horizontal,
            vertical,
            horizontal,
            vertical
        )
    }

    private fun applyPaddingCanceled(view: GameSubtitleTextView, horizontal: Int, vertical: Int) {
        view.setPadding(
            horizontal,
            vertical,
            horizontal,
            vertical
        )
    }
}
