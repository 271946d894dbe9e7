package app.callbacks2

/**
 * Takes nothing; the game thread screens open the save-account (OTP) flow through it.
 */
fun interface VoidActionE {
    operator fun invoke()
}
