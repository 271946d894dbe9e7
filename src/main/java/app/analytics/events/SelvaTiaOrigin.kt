package app.analytics.events

/**
 * The screen or control that opened the subscription offer; tracked with its events as [value],
 * the name in lower-case words ("appearance setting").
 */
enum class SelvaTiaOrigin {
    Default,
    AppearanceSetting,
    BetLimit,
    Diamonds,
    Home,
    IconSettings,
    Keyboard,
    MatchCard,
    Pass,
    PassShop,
    PublicProfile,
    SelmeNix,
    Shop,
    SubscriptionSetting,
    ZalnoNia;

    val value: String get() = name.replace(Regex("(?<=.)(?=[A-Z])"), " ").lowercase()
}
