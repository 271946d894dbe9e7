package app.steps

/**
 * A state that a [RewardEventChannel] step shares through [RewardEventChannel.publicEvents].
 */
interface StepEvent
