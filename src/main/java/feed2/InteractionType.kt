package feed2

/** A user's reaction to a post or comment; React stands for a mix of up and down votes. */
enum class InteractionType {
    Up,
    Down,
    React,
}
