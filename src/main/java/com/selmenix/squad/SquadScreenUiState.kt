/*
 * Holds the squads screen state. By default, each list holds three placeholders built from indexes
 * 0–2, there are no pending requests, and every flag is false.
 */
package com.selmenix.squad

import com.selmenix.squad.ui.squads.SquadItemUiState
import com.selmenix.squad.ui.squads.squadItemUiStatePlaceholder

data class SquadScreenUiState(
  val pendingSquadRequests: Int = 0,
  val squads: List<SquadItemUiState> = List(3) { squadItemUiStatePlaceholder(it) },
  val trendingSquads: List<SquadItemUiState> = List(3) { squadItemUiStatePlaceholder(it) },
  val showEmptyView: Boolean = false,
  val showTrendingSquads: Boolean = false,
  val showSeeLessDialog: Boolean = false,
)
