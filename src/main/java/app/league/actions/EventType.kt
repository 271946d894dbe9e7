package app.league.actions

/**
 * Kind of league reward a claim is for; claims from the divisions are progression rewards.
 */
enum class EventType { Progression }
