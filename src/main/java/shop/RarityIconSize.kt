package shop

/** Size of a RarityIcon's background: the small set, or the "_medium" one. */
enum class RarityIconSize { Small, Medium }
