/*
 * A ConstraintLayout that shows a rank number in two text views, the rank view and a stroked,
 * shadowed shadow view, kept in the same text, size and rotation. The constructor inflates the
 * layout and reads the size and angle attributes into both views. setRank then sets text and size,
 * clears any old shader, and paints a gradient on the rank view for ranks 1 to 3. setText sends
 * numeric strings through setRank and shows any other string as it is.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenix.squad.R
import databinding.RankTextViewBinding

class RankTextView :ConstraintLayout {

    @JvmField
    val binding: RankTextViewBinding?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.rank_textview_layout, this)
        binding = RankTextViewBinding.bind(view)


        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            com.selmenix.common.R.styleable.RankTextView,
            0, 0
        )

        // Both attributes are read as whole numbers: the size defaults to 39, matching the
        // one-digit size in setRank, and the rotation defaults to 10 degrees.
        val textSize: Float = styledAttributes.getInt(com.selmenix.common.R.styleable.RankTextView_rtv_rank_text_size, 39).toFloat()
        val angle: Float = styledAttributes.getInt(com.selmenix.common.R.styleable.RankTextView_rtv_rank_text_angle, 10).toFloat()
        styledAttributes.recycle()

        binding.rankView.textSize = textSize
        binding.shadowView.textSize = textSize
        binding.rankView.rotation = angle
        binding.shadowView.rotation = angle


        // The shadow view's glyphs are drawn as a 10-pixel stroke with a shadow of radius 5 offset
        // 1 pixel down, so it renders as a thick outline, not filled text.
        val shadowTextGradient = binding.shadowView.paint
        shadowTextGradient?.let {
            it.strokeWidth = 10f
            it.style = Paint.Style.STROKE
            it.setShadowLayer(5f, 0f, 1f, ContextCompat.getColor(context, R.color.shadowWhite))
        }


    }

    private fun setBackgroundTextGradient(colors: IntArray) {
        binding?.shadowView?.let {
            val paint = it.paint
            val textWidth = paint.measureText(it.text.toString())
            val positions: FloatArray? = if (colors.size == 3) floatArrayOf(0f, 0.4f, 0.8f) else null
            val gradient = LinearGradient(
                0f, 0f, textWidth, it.textSize, colors, positions, Shader.TileMode.MIRROR
            )
            paint.shader = gradient
        }
    }

    private fun setGradient(colors: IntArray) {
        val rankText = binding?.rankView
        rankText?.let {
            val paint = it.paint
            val textWidth = paint.measureText(it.text.toString())

            // The gradient spans from the origin to (text width, text size), so it depends on the
            // text already set; setRank sets text and size before calling this. Outside that box
            // CLAMP repeats the edge colors.
            val gradient = LinearGradient(
                0f, 0f, textWidth, it.textSize, colors, null, Shader.TileMode.CLAMP
            )

            paint.shader = gradient
        }
    }

    fun setRank(position: Int?) {
        binding?.let {
            val backdrop = binding.shadowView
            val rankText = binding.rankView

            // A null rank shows a dash at the one-digit size with the plain dark color, and clears
            // the shader so no earlier gradient stays on the dash.
            if (position == null) {
                rankText.text = "-"
                backdrop.text = "-"

                rankText.textSize = 39f
                backdrop.textSize = 39f

                rankText.setTextColor(ContextCompat.getColor(context, R.color.selmenixDark))

                rankText.paint?.shader = null

                return
            }

            // Ranks of 10 and above shrink to 30, so 12 gets 30 while 7 gets 39; zero and negative
            // ranks also get 39.
            if (position >= 10) {
                rankText.textSize = 30f
                backdrop.textSize = 30f
            } else {
                rankText.textSize = 39f
                backdrop.textSize = 39f
            }

            rankText.text = position.toString()
            backdrop.text = position.toString()

            // A gradient from an earlier top-three rank would otherwise stay and override the
            // color set for ranks above 3.
            rankText.paint?.shader = null

            // Ranks 1, 2 and 3 each get their own six-color gradient; every other value, including
            // 0 and negatives, gets the plain dark color.
            when (position) {
                1 -> setGradient(
                    arrayOf(
                        "#1DC9FF",
                        "#FDFF94",
                        "#FFF500",
                        "#FDB699",
                        "#FEF941",
                        "#FECCFF"
                    ).map { Color.parseColor(it) }.toIntArray()
                )

                2 -> setGradient(
                    arrayOf(
                        "#FFF3FB",
                        "#FFFCFC",
                        "#CAC0DE",
                        "#D3D9F0",
                        "#C5BFE0",
                        "#FECCFF"
                    ).map { Color.parseColor(it) }.toIntArray()
                )

                3 -> setGradient(
                    arrayOf(
                        "#873333",
                        "#9E414C",
                        "#B45654",
                        "#DC7B85",
                        "#AA4B5C",
                        "#FECCFF"
                    ).map { Color.parseColor(it) }.toIntArray()
                )

                else -> rankText.setTextColor(
                    ContextCompat.getColor(context, R.color.selmenixDark)
                )
            }
        }

    }

    fun setText(text: String) {
        binding?.let {
            // A string like "12" becomes setRank(12); a non-number such as "N/A" makes toInt throw
            // and is shown as is, keeping whatever size and shader were last set.
            try {
                setRank(text.toInt())
            } catch (e: Exception) {
                binding.rankView.text = text
                binding.shadowView.text = text
            }
        }
    }


}
