package rz

/** Balance checks for shop purchases. */
object ChallengeCheck {
    /** True when the balance covers the price. */
    fun canAfford(balance: Int, price: Int): Boolean = balance >= price
}
