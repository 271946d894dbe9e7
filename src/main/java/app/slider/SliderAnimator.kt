package app.slider

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref
import z.AnimatedValue
import z.AnimationOptions
import androidx.compose.animation.core.AnimationSpec
import z.animateValue
import z.animateValueWithOptions
import z.copy

/**
 * Utility object for animating slider values.
 */
object SliderAnimator {

    const val ANIMATION_DISTANCE = 400f

    /**
     * Runs [spec] on [proposedValue] and reports every step to [sliderCallbacks].
     * Returns the part of [initialState] that the animation did not cover.
     */
    suspend fun animateFloat(
        scope: AnimationScope,
        initialState: Float,
        proposedValue: AnimatedValue,
        spec: AnimationSpec<Float>,
        sliderCallbacks: SliderCallbacks
    ): AnimationResult<Float, AnimatedValue> {
        // Starts at 0f, so the first step's delta is measured from zero, and a run with no steps
        // returns all of initialState.
        val previousValue = Ref.FloatRef()
        val targetValue = proposedValue.velocity as Float
        
        // The animation only has a target when the velocity taken from proposedValue is non-zero.
        proposedValue.animateValue(
            spec = spec,
            hasTarget = targetValue != 0f,
            block = {
                val delta = previousValue.element - value
                previousValue.element = value
                sliderCallbacks.addDelta(delta, initialState - previousValue.element)
            }
        )
        
        // E.g. initialState 100 with a last value of 30 gives 70.
        return AnimationResult(
            value = initialState - previousValue.element,
            data = proposedValue
        )
    }

    /**
     * Animates [proposedValue] towards [initialState] with [spec], reporting every step
     * to [onMomentum]. The returned state keeps a velocity that does not pass the start velocity.
     */
    suspend fun animateFloatWithCallback(
        scope: AnimationScope,
        initialState: Float,
        targetValue: Float,
        proposedValue: AnimatedValue,
        spec: AnimationOptions<Float>,
        onMomentum: (Float) -> Unit
    ): AnimationResult<Float, AnimatedValue> {
        val previousValue = Ref.FloatRef()
        // The start velocity both sets hasTarget and caps the final velocity below.
        val startValue = proposedValue.velocity as Float
        val hasTarget = startValue != 0f
        
        proposedValue.animateValueWithOptions(
            initialVelocity = initialState,
            options = spec,
            hasTarget = hasTarget,
            block = {
                val delta = previousValue.element - value
                previousValue.element = value
                onMomentum(delta)
            }
        )
        
        // E.g. start 5, end 8 gives 5; start -5, end -8 gives -5; end 3 with start 5 stays 3.
        val finalVelocity = clampTowards(proposedValue.velocity as Float, startValue)
        
        return AnimationResult(
            value = initialState - previousValue.element,
            data = proposedValue.copy(velocity = finalVelocity)
        )
    }

    /**
     * Limits [proposed] so that it does not go past [target]; returns 0 when [target] is 0.
     */
    fun clampTowards(proposed: Float, target: Float): Float {
        // Zero returns 0 whatever proposed is, so a zero start velocity always ends at zero.
        if (target == 0f) return 0f
        return if (target > 0f) {
            minOf(proposed, target)
        } else {
            maxOf(proposed, target)
        }
    }
}
