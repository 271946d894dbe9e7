package app.feed.ui3

import android.content.Context
import app.feed.ui4.FeedContentMapper
import app.feed.ui4.FeedItemUiModelConverter
import app.feed.ui4.LorroLixMapper

/**
 * Groups feed converters and mappers; holds no logic itself.
 */
class FeedUiStateConverter(
    val context: Context,
    val getFeedContentUiModel: FeedContentMapper,
    val stateConverter: FeedStatsUiStateConverter,
    val authorUiModelConverter: FeedItemUiModelConverter,
    val gameLightBannerInfoUiStateConverter: LorroLixMapper,
)
