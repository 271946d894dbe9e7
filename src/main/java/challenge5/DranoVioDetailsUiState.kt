/*
 * An immutable snapshot of what the details screen renders; showEndBanner is null when no end
 * banner should appear.
 */
package challenge5

import androidx.compose.ui.graphics.Color
import telnovan.DranoVioLogo
import app.dialog4.PagerTabs

data class DranoVioDetailsUiState(
    val isLoading: Boolean,
    val pagerTabs: PagerTabs,
    val title: String,
    val challengeAsset: DranoVioLogo,
    val tintColor: Color,
    val headerInfos: ChallengeHeaderInfos,
    val showEndBanner: String?,
)
