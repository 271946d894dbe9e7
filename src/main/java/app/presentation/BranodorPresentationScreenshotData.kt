/*
 * Bundles a display name, asset strings and user statistics for one screenshot.
 */
package app.presentation

import selmenix.presentation.userinfo.BranodorPresentationUserInfosState as UserInfosState

data class BranodorPresentationScreenshotData(
    val name: String,
    val assets: List<String>,
    val userInfosState: UserInfosState,
) {
    /**
     * Gives an empty name, no assets and all three statistics passed as null.
     */
    constructor() : this("", emptyList(), UserInfosState(null, null, null))
}
