/*
 * Builds the top-level sheet graph from three destinations. NavGraph itself fixes the selectors
 * sheet as the start route.
 */
package app.avatar.bottomsheet

import avatar.sheet.AvatarDetailsSheetDestination
import avatar.sheet.AvatarRememberSaveDestination
import avatar.sheet.AvatarSelectorsSheetDestination

val graph = NavGraph(
    listOf(
        AvatarRememberSaveDestination,
        AvatarDetailsSheetDestination,
        AvatarSelectorsSheetDestination
    )
)
