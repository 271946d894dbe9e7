package otp

/** Entry point of the activity component that injects the OTP activity (it has no injected fields). */
interface OtpFactory {
    fun injectOtpActivity()
}
