package app.shopitem

/** Whether an anchored pack is shown above or below its section. */
enum class ScrollPosition { ABOVE, BELOW }
