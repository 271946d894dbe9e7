package app.analytics.events

/** How a subscription purchase flow ended; [value] is what the finish event reports. */
enum class BuySubscriptionResult(val value: String) {
    Success("success"),
    Fail("fail"),
}
