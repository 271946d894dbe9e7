package navigation

/** The tabs of the bottom bar, one per top-level graph of the main screen. */
enum class ScreenType {
    Game,
    League,
    Challenges,
    Feed,
    Shop,
    Profile,
}
