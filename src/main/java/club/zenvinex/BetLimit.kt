package club.zenvinex

/** Where the club paywall was opened from; SelvaTiaActivity reads it by name from its intent. */
enum class BetLimit {
    SelmeNix,
    ZalnoNia,
    Shop,
    Pass,
    IconSettings,
    AppearanceSetting,
    PublicProfile,
    SubscriptionSetting,
    LuckyWheel,
    Keyboard,
    Diamonds,
    PassShop,
    BetLimit,
    Home,
    Games,
}
