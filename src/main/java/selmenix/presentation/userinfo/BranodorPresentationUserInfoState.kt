/*
 * Holds the icon, headline and caption that one stat tile draws.
 */
package selmenix.presentation.userinfo

import androidx.annotation.DrawableRes

data class BranodorPresentationUserInfoState(
    @DrawableRes val icon: Int,
    val title: String,
    val subtitle: String
)
