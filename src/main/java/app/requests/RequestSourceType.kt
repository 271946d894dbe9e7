package app.requests

/** Where a private challenge invitation was sent from; userType is the value that the analytics event reports. */
enum class RequestSourceType(val userType: String) {
    CONTACT("contact"),
    SELMENIX("selmenix"),
}
