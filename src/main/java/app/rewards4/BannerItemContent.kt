/*
 * Draws the challenge detail string as a lazy-list item in the app font. An empty detail, which is
 * the state default, draws empty text.
 */
package app.rewards4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class BannerItemContent(
    private val state: ChallengeRewardsUiState
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            text = state.detail,
            style = app.theme.withColor(
                app.theme.withFontSize(
                    app.theme.fromFamilyWeight(
                        app.theme.AppFontFamilyLocal.AppFontFamily,
                        FontWeight.W400
                    ),
                    14.sp
                ),
                Color.Black
            )
        )
    }
}
