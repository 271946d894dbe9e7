package app.animation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable

// Shows the overlay, plays the animation once from its start, then hides it again.
class FadeInCollector internal constructor
(
    private val animatable: LottieAnimatable,
    private val composition: LottieComposition,
    private val visible: MutableState<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        visible.value = true
        // Restart from frame zero, since an earlier play leaves progress at the end.
        animatable.snapTo(composition, progress = 0f)
        animatable.animate(composition)
        // Hidden only after animate returns.
        visible.value = false
    }
}
