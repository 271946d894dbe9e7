package dimens

import androidx.compose.ui.unit.dp

/** Sizes of the home screen: its bottom bar has Material's bottom navigation height. */
object HomeDimens {
    val bottomBarHeight = 56.dp
}
