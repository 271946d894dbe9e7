package app.betting.ui

/**
 * overrideTintType is optional; items built without it leave it null.
 */
data class GameOverviewItemUiState(
	val overrideTintType: BannerConverter?,
	val title: String,
	val description: String?,
	val assets: List<BaseComponent>,
	val type: AvatarFrameSettingsState,
) {
	/**
	 * Convenience constructor for items with no tint override; overrideTintType is always null
	 * here.
	 */
	constructor(
		title: String,
		description: String?,
		assets: List<BaseComponent>,
		type: AvatarFrameSettingsState,
	) : this(
		overrideTintType = null,
		title = title,
		description = description,
		assets = assets,
		type = type,
	)
}
