/*
 * A singleton RewardEvent with no data; every reference is the same object.
 */
package app.steps

data object RewardDisplayedEvent : RewardEvent
