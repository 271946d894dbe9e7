package otp

/** Lifecycle callbacks of the fragment component. */
interface OtpComponentFactory {
    fun onStart()

    fun onDestroy()
}
