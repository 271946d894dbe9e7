/*
 * One bottom-bar entry: its screen type, destination graph, label and two icon resources, plus a
 * dot flag that defaults to false.
 */
package bottombar

import navigation.ScreenType
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

data class BottomBarItemUi(
    val screenType: ScreenType,
    val showDot: Boolean = false,
    val screen: NavGraph,
    val labelRes: Int,
    val iconRes: Int,
    val iconSelectedRes: Int,
)
