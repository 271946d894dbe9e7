package app.rewards2

// Orders rewards by type, then by class name for equal types.
class RewardComparator : Comparator<Reward> {
    override fun compare(a: Reward, b: Reward): Int {
        val ta = RewardOrder.typeIndex(a)
        val tb = RewardOrder.typeIndex(b)
        return if (ta != tb) {
            // Indices run from 1 to 10, so the subtraction cannot overflow.
            ta - tb
        } else {
            // Each subclass has its own index, so equal indices mean the same class and this
            // returns 0.
            a::class.java.simpleName.compareTo(b::class.java.simpleName)
        }
    }
}
