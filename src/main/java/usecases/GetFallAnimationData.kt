package usecases

/** The frames of the coin fall to play: from the start of the tier's range up to the point the progress reaches. */
class GetFallAnimationData {
    fun calculate(progress: Float, animationRange: IntRange): IntRange {
        val last = animationRange.first + ((animationRange.last - animationRange.first) * progress.coerceIn(0F, 1F)).toInt()
        return animationRange.first..last
    }
}
