/*
 * Supplies the Float animation spec for a Boolean transition: every segment gets the same 500 ms
 * tween, built inside a replaceable group.
 */
package telsato.onboarding

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

object PlaceholderSpecLambda :
	Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {

	override fun invoke(
		segment: Transition.Segment<Boolean>,
		composer: Composer,
		changed: Int
	): FiniteAnimationSpec<Float> {
		// Group start and end must pair around the spec creation.
		composer.startReplaceableGroup(-800049866)
		val spec: FiniteAnimationSpec<Float> = tween(
			durationMillis = 500
		)
		composer.endReplaceableGroup()
		return spec
	}
}
