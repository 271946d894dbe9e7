/*
 * Draws a squad member's public moderation stats card with an avatar, the name with an optional
 * status badge, and two tappable lines comparing report counts with their limits. The first
 * overload gets a per-squad view model from a factory reached through a Hilt entry point on the
 * host activity. It binds that view model to the current lifecycle and collects its UI state flow.
 * Each new state recomposes the second overload, which only draws the state it is given and sends
 * taps back to the view model as rule requests.
 */
package com.selmenix.squad.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selmenix.squad.R
import com.selmenix.squad.settings.publicsquadsstats.PublicSquadProfileStatsViewModel
import com.selmenix.squad.settings.publicsquadsstats.PublicSquadProfileStatsViewUiState
import com.selmenix.squad.settings.publicsquadsstats.PublicSquadsStatsRules
import app.viewmodel.flow.findActivity
import app.avatar4.RemoteAvatar
import dagger.hilt.android.EntryPointAccessors
import ui.autosize.SpacerWidth as HorizontalSpacer
import badge.badgeRes
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun PublicSquadProfileStatsView(modifier: Modifier = Modifier, squadId: String) {
    run {
        // The `!!` throws if no activity is found. An activity is required because the view model
        // factory comes from its Hilt entry point.
        val activityContext = findActivity()!!


        // Keying by squadId gives each squad its own instance in the store owner, so a new squadId
        // creates a new view model instead of reusing the first. The factory below runs only when
        // no instance exists yet for that key.
        val viewModel: PublicSquadProfileStatsViewModel = viewModel(
            modelClass = PublicSquadProfileStatsViewModel::class.java,
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            key = squadId,
            factory = object : ViewModelProvider.Factory {
                // The cast to T holds only because this factory is used solely for
                // PublicSquadProfileStatsViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val factory = EntryPointAccessors.fromActivity(
                        activityContext,
                        PublicSquadProfileStatsViewFactory::class.java
                    ).publicSquadProfileStatsViewFactory()

                    return factory.create(squadId) as T
                }
            }
        )
        // This call sits directly in the composable body, so it runs on every recomposition, not
        // just once.
        viewModel.bindLifecycle(LocalLifecycleOwner.current)


        // With no initial value given, the flow's current value becomes the first state, and each
        // later emission triggers a recomposition.
        val uiState by viewModel.uiStateFlow.collectAsState()

        PublicSquadProfileStatsView(
            modifier = modifier,
            state = uiState,
            showRules = viewModel::showRules,
        )
    }
}


/**
 * Stateless overload that draws only what `state` holds. When a caller omits showRules, taps on
 * the count lines do nothing.
 */
@Composable
fun PublicSquadProfileStatsView(
    modifier: Modifier = Modifier,
    state: PublicSquadProfileStatsViewUiState,
    showRules: (PublicSquadsStatsRules) -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(
                color = LocalOmadaColors.current.rankingsBackgroundColor,
                shape = RoundedCornerShape(25)
            )
            .padding(24.dp)
    ) {
        RemoteAvatar(
            modifier = Modifier.size(44.dp),
            url = state.userAvatar,
        )

        HorizontalSpacer(width = 14)

        // The weight makes this column take whatever width is left after the avatar and spacer.
        Column(
            modifier = Modifier.weight(1F)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.userName,
                    style = SelmenixTextStyles.titleTextStyle.withColor(LocalOmadaColors.current.selmenixDark)
                )

                // The spacer and image appear only when badgeRes returns a resource, so a status
                // without a badge leaves no gap after the name.
                state.status.badgeRes()?.let {
                    HorizontalSpacer(width = 2)
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
            }

            // The string gets reportCount and totalSteps as format arguments in that order. With
            // no indication the tap shows no ripple. `remember` keeps the interaction source
            // across recompositions, and a tap asks for the Message rules.
            Text(
                text = stringResource(
                    R.string.squad_setting_reported_messages,
                    state.reportCount,
                    state.totalSteps
                ),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showRules(PublicSquadsStatsRules.Message)
                    },
                style = OmadaFontFamily
                    .fromFamilyWeight(FontWeight.W400)
                    .withFontSize(16.sp)
                    .withColor(Color(0xFF878593)),
            )
            // This line repeats the pattern above with reportUserCount and reportUserLimit, and a
            // tap asks for the User rules.
            Text(
                text = stringResource(
                    R.string.squad_setting_reported_user,
                    state.reportUserCount,
                    state.reportUserLimit
                ),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        showRules(PublicSquadsStatsRules.User)
                    },
                style = OmadaFontFamily
                    .fromFamilyWeight(FontWeight.W400)
                    .withFontSize(16.sp)
                    .withColor(Color(0xFF878593)),
            )
        }
    }
}
