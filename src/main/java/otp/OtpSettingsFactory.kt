package otp

/** Lifecycle callback of the fragment component. */
interface OtpSettingsFactory {
    fun onResume()
}
