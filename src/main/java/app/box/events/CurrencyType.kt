package app.box.events

/** What a shop box is paid with; [value] is what the analytics events send. */
enum class CurrencyType(val value: String) {
    DIAMONDS("diamonds"),
    COINS("coins"),
    FIAT("fiat"),
    FREE("free"),
}
