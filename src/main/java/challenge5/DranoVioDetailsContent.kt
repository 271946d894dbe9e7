/*
 * Builds the challenge details screen from the view model's UI state and the caller's callbacks. A
 * full-size Box holds i0.o_2.a, which gets the snackbar host state and a background-filled
 * modifier, and its content lambda shows ChallengePagerContent. After the Box, an end banner is
 * composed only when the state has banner text, and its actions call into the view model.
 */
package challenge5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.platform.r2_2
import d1.z3_2
import e0.t2_2
import e0.u2_2
import i0.i0_2

@Composable
fun DranoVioDetailsContent(
    snackbarHostState: i0_2,
    challengeId: String,
    onBackClick: Function0<Unit>,
    onShare: Function1<String, Unit>,
    uiState: z3_2<DranoVioDetailsUiState>,
    viewModel: DranoVioLeaderboardViewModel,
) {
    Box(modifier = i_2.f(Modifier)) {
        i0.o_2.a(
            snackbarHostState,
            androidx.compose.ui.c_2.a(
                u2_2.a(i_2.f(Modifier).background(Color.g)),
                r2_2.a_5,
                t2_2()
            )
        ) {
            // The share callback is bound here to this screen's challengeId, so the pager's share
            // action takes no argument.
            ChallengePagerContent(
                challengeId,
                onBackClick,
                { onShare.invoke(challengeId) },
                uiState
            )
        }
    }

    // The end banner is only shown while the state carries its text
    val showEndBanner = uiState.value.showEndBanner
    if (showEndBanner != null) {
        ChallengeEndBanner(
            i_2.h(Modifier),
            showEndBanner,
            NewChallengeClickHandler(viewModel),
            DismissEndBannerHandler(viewModel)
        )
    }
}
