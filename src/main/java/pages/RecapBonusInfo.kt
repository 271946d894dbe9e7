package pages

/** The challenges a won game counts in (see usecases.GetDailyRecapChallengeUiState), with the points it brings there (the odd times 100). */
data class RecapBonusInfo<T>(val teams: List<T>, val expBoost: Int)
