/*
 * Provides a single shared RewardEvent instance that adds no members of its own.
 */
package app.competition.ui

import app.steps.RewardEvent

object DefaultLeagueDivisionListener : RewardEvent
