package app.steps

/**
 * An event published through [RewardEventCoordinator.publish] to the running [RewardEventChannel]s.
 */
interface RewardEvent
