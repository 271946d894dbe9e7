package app.balance

/** The balance a card pack is paid from. */
enum class BalanceType {
    DIAMONDS,
    COINS,
}
