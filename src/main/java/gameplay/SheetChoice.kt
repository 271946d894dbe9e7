package gameplay

/** The button the user chose on the all-games advantages sheet; value is the analytics label. */
enum class SheetChoice(val value: String) {
    ConfirmBets("confirm bets"),
    KeepPlaying("keep playing"),
}
