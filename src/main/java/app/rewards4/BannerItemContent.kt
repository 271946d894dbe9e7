package app.rewards4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy-list item that shows state.detail as text, with a style layered inside out: family and
 * weight, then size 14, then colour.
 */
class BannerItemContent(
    private val state: ChallengeRewardsUiState
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        u0.o7_2.b(
            text = state.detail,
            style = app.theme.withColor(
                app.theme.withFontSize(
                    app.theme.fromFamilyWeight(
                        app.theme.AppFontFamilyLocal.AppFontFamily,
                        w2.b0_2.c
                    ),
                    f3.u_2.e(14)
                ),
                v1.k1_2.c
            )
        )
    }
}
