package bottombar

import screens.ScreenType
import navigation.NavGraph

/**
 * One bottom bar tab; showDot is false unless a tab sets it.
 */
data class BottomBarItemUi(
    val screenType: ScreenType,
    val showDot: Boolean = false,
    val screen: NavGraph,
    val labelRes: Int,
    val iconRes: Int,
    val iconSelectedRes: Int,
)
