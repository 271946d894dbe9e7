/*
 * Reports aIndex through onChange, then records in lastValue either bIndex or, when bIndex equals
 * target, the result of cycleDrawable.
 */
package telsato.onboarding

import com.selmenix.telsato.ui.onboarding.cycleDrawable
import kotlin.jvm.internal.Ref

internal class ValueChangeLambda(
	private val onChange: (Int) -> Unit,
	private val lastValue: Ref.IntRef,
	private val target: Int
) : Function2<Int, Int, Unit> {

	override fun invoke(aIndex: Int, bIndex: Int) {
		onChange(aIndex)
		// Example: with target 2, bIndex 5 stores 5, while bIndex 2 stores cycleDrawable(aIndex,
		// 2, onChange).
		lastValue.element = if (target == bIndex) {
			cycleDrawable(aIndex, target, onChange)
		} else {
			bIndex
		}
	}
}
