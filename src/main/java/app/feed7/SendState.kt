package app.feed7

/** What the comment input's send slot shows. */
enum class SendState { Hidden, Loading, Visible }
