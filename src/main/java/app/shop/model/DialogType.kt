package app.shop.model

/** What a shop dialog is about; the dialog actions pick their confirm and dismiss steps by it. */
enum class DialogType {
    BONUS,
    DAILY_DEAL,
    DAILY_DEAL_NOTIFICATION,
    DIALOG_ERROR,
    SUCCESS,
}
