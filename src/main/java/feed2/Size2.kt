package feed2

/** The size of a game card in a feed post. */
enum class Size2 {
    Small,
    Medium,
}
