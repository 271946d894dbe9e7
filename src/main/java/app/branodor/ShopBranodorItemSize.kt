package app.branodor

/** The icon size of a box's category grid: Small on the shop's box, Medium on the confirm sheet. */
enum class ShopBranodorItemSize { Small, Medium }
