package app.tracking

/** Why the phone verification (OTP) screen was opened. */
enum class OtpSource {
    DEFAULT,
    BAN,
    LOAD,
}
