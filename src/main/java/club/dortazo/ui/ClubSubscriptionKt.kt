/*
 * Gets a ClubSubscriptionViewModel from the current store owner and binds it to the lifecycle. It
 * then collects its UI state and hands that state to a stateless content composable. The content
 * draws a header with a back button and a centred title. Below the header, PaywallContent receives
 * the info state plus two slots: the club card view and the plan section.
 */
package club.dortazo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import backbutton.BackButton
import clubcard.showCard as ClubCardView
import club.zalvafen.PaywallContent
import com.selmenix.libraries.club.ui.subscription.ClubSubscriptionViewModel
import com.selmenix.squad.R
import app.theme.AppFontFamily

@Composable
fun ClubSubscriptionScreen(onBackClick: () -> Unit) {
    // Composition fails here when no store owner is in scope, because the view model below is
    // scoped to this owner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")


    // For the same owner and class, viewModel returns the same instance on each recomposition, so
    // the state it holds outlives recomposition.
    val viewModel = viewModel<ClubSubscriptionViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    viewModel.BindLifecycle()

    // Each new value from uiStateFlow recomposes the content below with the latest state.
    val uiState by viewModel.uiStateFlow.collectAsState()

    ClubSubscriptionContent(uiState, onBackClick)
}

/**
 * Stateless and driven only by its arguments; the empty default lets a caller pass just a state.
 */
@Composable
fun ClubSubscriptionContent(
    state: ClubSubscriptionUiState,
    onBackClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(Color(0xFF171C32), Color(0xFF0A0E20))
                )
            )
    ) {
        // The background comes before statusBarsPadding, so the header colour also fills behind
        // the status bar. The 20dp top gap is then measured from below that inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF171C32))
                .statusBarsPadding()
                .padding(top = 20.dp, bottom = 16.dp)
        ) {
            // A horizontal bias of -0.9 sits just inside the start edge. In a 400dp-wide box the
            // 24dp icon has 376dp of free space, and it lands (1 - 0.9) / 2 × 376 ≈ 18.8dp from
            // the left. It is centred vertically.
            BackButton(
                Modifier.size(24.dp).align(BiasAlignment(-0.9f, 0f)),
                Color(0xFF83798D),
                onBackClick
            )
            // Box stacks its children, so the title stays centred across the full width whatever
            // the button's position.
            Text(
                text = stringResource(R.string.profile_settings_club_dortazo_title),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            )
        }
        // Only the two lambdas are passed here; PaywallContent decides from state.info which slot,
        // if any, it composes.
        PaywallContent(
            state = state.info,
            placeholderContent = {
                ClubCardView(
                    Modifier.fillMaxSize(),
                    state.card
                )
            },
            emptyContent = {
                PlanSection(
                    modifier = Modifier.fillMaxSize(),
                    planSection = state.planSection
                )
            }
        )
    }
}

@Composable
fun PlanSection(modifier: Modifier = Modifier, planSection: PlanSectionUiState ) {
    val shape = RoundedCornerShape(16.dp)
    // The background is clipped to the same rounded shape as the border, so their corners match.
    // The padding comes last, insetting the content 16dp inside both.
    Column(
        modifier = modifier
            .border(1.dp, Color(0xFF5C5C81), shape)
            .background(
                color = Color(0xFF171C32),
                shape = shape
            )
            .padding(16.dp),


        ) {
        val planTextStyle = TextStyle(
            color = Color(0xFFC5C3EF),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily
        )
        Row {
            Text(
                text = stringResource(R.string.club_dortazo_current_plan_title),
                style = planTextStyle
            )
            // The weighted spacer takes all leftover width, which pushes the price to the row's
            // end edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = planSection.currentPlanPrice,
                style = planTextStyle
            )
        }

        Spacer(Modifier.height(8.dp))
        Text(
            text = planSection.description,
            style = TextStyle(
                color = Color(0xFFC5C3EF),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily
            )
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.club_dortazo_current_plan_cancel, "Play Store"),
            style = TextStyle(
                color = Color(0xFFA39DD3),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )

    }


}
