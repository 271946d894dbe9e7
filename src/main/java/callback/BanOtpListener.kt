package callback

/**
 * Opens the phone-number check that lifts a ban; called like a function: listener().
 */
fun interface BanOtpListener {
    operator fun invoke()
}
