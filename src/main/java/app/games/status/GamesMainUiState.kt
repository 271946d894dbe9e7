/*
 * Immutable state for the games main screen. The reducer classes in this package each return a
 * copy with one field reset. Every field has a default, so a new instance starts with sheets and
 * popups hidden and loading off.
 */
package app.games.status

import app.dialog4.PagerTabs
import app.friends2.ContactsRequestState
import app.games.banner.GamesInfoBannerUiState
import ui.models.SeasonRewardsBannerUi

data class GamesMainUiState(
    val tabStates: PagerTabs = PagerTabs(emptyList()),
    val initialPagerIndex: Int = 0,
    val showUpgradeCardPopup: UpgradeCardUiState? = null,
    val showNotifCustomDialog: Boolean = false,
    val boostBottomSheetLorroLixId: String? = null,
    val keyboardSheetState: String? = null,
    val seasonRewardsBanner: SeasonRewardsBannerUi = SeasonRewardsBannerUi(),
    val showLeaguePointSheet: Boolean = false,
    val showErrorStakeToast: GamesInfoBannerUiState? = null,
    val friendRequestSheet: ContactsRequestState? = null,
    val isLoading: Boolean = false,
)
