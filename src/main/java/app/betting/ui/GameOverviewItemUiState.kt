/*
 * Immutable UI data for one overview entry: title, optional description, images and kind.
 */
package app.betting.ui

data class GameOverviewItemUiState(
	val overrideTintType: OverrideTintType? = null,
	val title: String,
	val description: String? = null,
	val assets: List<ImageSource>,
	val type: GameOverviewItemType,
) {
	/**
	 * Builds an entry without a tint override, so overrideTintType is null.
	 */
	constructor(
		title: String,
		description: String?,
		assets: List<ImageSource>,
		type: GameOverviewItemType,
	) : this(
		overrideTintType = null,
		title = title,
		description = description,
		assets = assets,
		type = type,
	)
}
