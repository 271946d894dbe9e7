package app.carddetail

/** What the level-up button of a card offers: the upgrade, or why it cannot be done. */
enum class ButtonState { Enable, Lock, DisableCard, DisableCoins }
