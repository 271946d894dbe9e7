/*
 * A ConstraintLayout that shows progress by changing the percent width of a gradient-filled
 * progress view inside a background container. The constructor inflates the binding and reads
 * three attributes: clipToOutline, startColor and endColor. It paints the gradient and sets the
 * initial width on a posted runnable. Writing `progress` goes through setGradientProgress, which
 * clones the background's constraints and applies the new percent width on a later post.
 * animateProgress drives `progress` from a ValueAnimator. When clipToOutline is set, the
 * background and progress views start hidden, and the first progress update shows them again.
 */
package com.selmenix.common.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import databinding.ProgressBarBinding
import resources.ColorIds
import d9.StyleableIds
import extensions.hide
import views.show

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private var binding: ProgressBarBinding? = null

    /**
     * Read once from the layout attributes. It decides whether the views start hidden and whether
     * each progress update shows them again and clips the background.
     */
    private var clipToOutline: Boolean = false

    init {

        binding = ProgressBarBinding.inflate(LayoutInflater.from(context), this)
        binding?.let {

            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.GradientProgressBar, 0, 0,
            )

            clipToOutline = typedArray.getBoolean(StyleableIds.GradientProgressBar_clipToOutline, false)

            if(clipToOutline) {

                it.background.hide()
                it.progress.hide()
            }

            // ColorIds.defaultColor is both the default and the "not set" marker, so a colour is
            // only used when the attribute names some other resource.
            val startColor = typedArray.getResourceId(StyleableIds.GradientProgressBar_startColor, ColorIds.defaultColor)
            val endColor = typedArray.getResourceId(StyleableIds.GradientProgressBar_endColor, ColorIds.defaultColor)
            // Recycled right after the last read; the typed array is not touched after this.
            typedArray.recycle()

            // Both colours must be set. If only startColor is given, the fixed six-colour palette
            // below is used, running LEFT_RIGHT.
            if(startColor != ColorIds.defaultColor && endColor != ColorIds.defaultColor) {

                // With RIGHT_LEFT, startColor sits at the right edge and endColor at the left.
                setGradientColors(
                    Orientation.RIGHT_LEFT,
                    intArrayOf(
                        ContextCompat.getColor(context, startColor),
                        ContextCompat.getColor(context, endColor),
                    )
                )

            } else {

                val colors = intArrayOf(
                    Color.parseColor("#FACE3E"),// Jaune doré
                    Color.parseColor("#FA867B"),// Rose saumon
                    Color.parseColor("#FA47B0"),// Rose vif
                    Color.parseColor("#DF33D4"),// Magenta
                    Color.parseColor("#9146FF"),// Violet
                    Color.parseColor("#6421C7"),// Violet foncé
                )

                // Définir l'orientation du gradient
                setGradientColors(Orientation.LEFT_RIGHT, colors)
            }

            // The root's constraints are captured now, but the 0.99 width is applied only once the
            // posted runnable runs.
            val constraintSet = ConstraintSet()
            constraintSet.clone(it.root as? ConstraintLayout)
            it.root.post {

                constraintSet.apply {

                    // Progression initiale à 0.99
                    constrainPercentWidth(it.progress.id, 0.99F)
                    applyTo(it.root as? ConstraintLayout)

                    if (clipToOutline) {
                        it.background.hide()
                    }
                }
            }
        }
    }

    /**
     * Animates `progress` from `from` to `to` over `duration` milliseconds. Each frame is posted
     * to the view before it is applied, so the callback receives the same value that is written to
     * `progress`.
     */
    fun animateProgress(
        from: Float = 0f,
        to: Float,
        duration: Long = 1500,
        onProgressUpdated : ((Float) -> Unit)? = null,
    ) {

        // Equal ends skip the animator: progress is set once and the callback fires once. For
        // example, animateProgress(0.5f, 0.5f) sets 0.5 immediately.
        if (from == to) {
            progress = from
            onProgressUpdated?.invoke(from)
            return
        }

        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener { animation ->
                post {
                    val animatedProgress = animation.animatedValue as Float
                    progress = animatedProgress
                    onProgressUpdated?.invoke(animatedProgress)
                }
            }
            start()
        }
    }

    /**
     * Replaces the progress view's background with a new two-or-more-stop drawable; it does
     * nothing while binding is null.
     */
    fun setGradientColors(orientation: Orientation, colors: IntArray) {
        val gradientDrawable = GradientDrawable(orientation, colors)
        binding?.progress?.background = gradientDrawable
    }

    /**
     * Define progress between 0 and 1
     */
    var progress: Float = 0F
        set(value) {
            // The backing field is stored at once, while the width change itself is still queued
            // by setGradientProgress.
            setGradientProgress(value)
            field = value
        }

    /**
     * The value is used directly as a percent width of the background container, with no clamping
     * here; 0.25 makes the progress view a quarter of its width.
     */
    fun setGradientProgress(value: Float) {
        val binding = binding ?: return
        val constraintSet = ConstraintSet()
        // The clone is taken before posting, so the constraints applied are the ones present at
        // call time with only the progress width replaced.
        constraintSet.clone(binding.background)
        binding.root.post {

            constraintSet.apply {

                constrainPercentWidth(binding.progress.id, value)
                applyTo(binding.background)

                // With clipToOutline set, each progress update shows the root, background and
                // progress views that the constructor hid.
                if (clipToOutline) {

                    binding.root.show()
                    binding.background.show()
                    binding.progress.show()
                    binding.background.clipToOutline = true
                }
            }
        }
    }

    /**
     * Takes a colour resource id and resolves it through ContextCompat.
     */
    fun setBackgroundProgressColor(backgroundProgressColor: Int) {

        binding?.background?.setBackgroundColor(
            ContextCompat.getColor(context, backgroundProgressColor)
        )
    }

    /**
     * Takes a colour string; Color.parseColor throws IllegalArgumentException for a format it
     * cannot read.
     */
    fun setBackgroundProgressColor(colorString: String) {
        binding?.background?.setBackgroundColor(Color.parseColor(colorString))
    }
}
