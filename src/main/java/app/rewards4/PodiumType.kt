package app.rewards4

/**
 * Place of a podium row in the podium block: the first row, a middle row or the last row.
 */
enum class PodiumType { Top, Body, Bottom }
