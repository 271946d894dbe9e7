package games

/** A step of the stake buttons: one more, or one less. */
enum class GameEvent {
    Add,
    Remove,
}
