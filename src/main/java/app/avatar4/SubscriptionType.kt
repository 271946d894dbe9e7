package app.avatar4

/**
 * Frame kind drawn around a user's avatar: standard, TelsaTo, or club (with or without the club
 * icon).
 */
sealed class SubscriptionType {
    object Standard : SubscriptionType()
    object TelsaTo : SubscriptionType()
    data class Club(val displayIcon: Boolean) : SubscriptionType()
}
