/*
 * Shows one game's stake card and connects it to a view model built per game id and flag.
 * GameScreen gets the view model's factory through a Hilt entry point on the hosting activity and
 * collects its UI state, which StakeScreen draws as three layers: a partnership or sport-colour
 * banner, the stake input panel, and an optional comment card. Challenge actions from the view
 * model open or close a challenge dialog. The dialog's results go back through
 * ChallengeEventCollector, which calls fetchChallenge only for SignIn events. The dialog host is
 * created before the result collection and the action handler, and both of them use it.
 */
package app.games.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge2.ChallengeAction
import app.flowstate.CollectEffects as ObserveActions
import app.viewmodel.flow.findActivity as currentActivity
import app.betting.ui.GamePartnerShip
import app.screens2.GameThreadsFeedScreen
import app.stake.ui.StakeInputPanel
import app.game.FullScreenNavigatorHolder.localFullScreenNavigator as LocalNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.partnership.rememberChallengeDialogHost
import app.games.logic.GameStatusMapper
import lastmessage.UiColor as BackgroundStyle
import app.ui.effect.activeEffect
import app.ui.modifier.brushBackground
import app.media.cardBackground as colorBackground
import app.theme.AppFontFamily
import coil.compose.AsyncImage
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import app.challenge3.MatchResult2 as TeamType
import games.GameEvent as StakeClickType
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Passes the string to AsyncImage as the image model; TeamSection supplies the partnership icon
 * URL. FillHeight scaling takes the height from the parent (the 28dp banner minus its padding) and
 * lets the width follow the image's aspect ratio.
 */
@Composable
fun SectionTitle(
    text: String
) {
    AsyncImage(
        model = text,
        contentDescription = null,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.FillHeight,
    )
}

@Composable
fun TeamSection(
    modifier: Modifier,
    partnerShip: GamePartnerShip
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one of the two branches runs, so the icon appears once, before or after the title,
        // with a 4dp gap on the title side.
        if (partnerShip.iconPositionIsLeft) {
            SectionTitle(partnerShip.iconUrl)
            Spacer(modifier = Modifier.width(4.dp))
        }

        Text(
            text = partnerShip.title,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
            )
        )

        if (!partnerShip.iconPositionIsLeft) {
            Spacer(modifier = Modifier.width(4.dp))
            SectionTitle(partnerShip.iconUrl)
        }

    }
}

@Composable
fun StakeScreen(
    modifier: Modifier = Modifier,
    state: GameItemUi,
    onBetTypeSelected: (TeamType) -> Unit = {},
    onStakeAmount: (String) -> Unit = {},
    onStakeLabel: (String) -> Unit = {},
    onClickStake: (StakeClickType) -> Unit = {},
    onLongClickStake: (StakeClickType) -> Unit = {},
    onReleaseStake: () -> Unit = {},
    onAllIn: (StakeClickType) -> Unit = {},
    onLeaguePointsClicked: () -> Unit = {},
    onBack: () -> Unit = {},
    onPlaceBet: (String) -> Unit = {},
) {

    val cornerRadius = 24.dp
    val density = LocalDensity.current

    // Null when there is no partnership or it has no colour. A Gradient becomes a top-to-bottom
    // gradient from start to end, and a Solid becomes a single-colour brush. The when is used as
    // an expression, so the compiler requires it to cover every kind of BackgroundStyle.
    val partnerBrush: Brush? = state.partnerShip?.color?.let { background ->
        when (background) {
            is BackgroundStyle.Gradient -> Brush.verticalGradient(listOf(background.start, background.end))
            is BackgroundStyle.Solid -> SolidColor(background.color)
        }
    }

    // Without a partnership brush, the card background falls back to the sport colour mapped by
    // GameStatusMapper.
    Column(
        modifier = modifier
            .activeEffect(state.game.isBeteable)
            .brushBackground(
                RoundedCornerShape(cornerRadius),
                partnerBrush ?: SolidColor(GameStatusMapper.sportColor(state.game.sportColor))
            )
    ) {

        // TeamSection returns Unit, so the elvis branch runs only when partnerShip is null. The
        // top strip is therefore either the 28dp banner or a 6dp gap.
        state.partnerShip?.let {
            TeamSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .padding(vertical = 4.dp),
                partnerShip = it
            )
        } ?: Spacer(modifier = Modifier.height(6.dp))

        // Modifiers take effect in order: a white rounded rectangle is drawn first, then the
        // translucent tint is applied over it. The inner column's 4dp bottom padding comes before
        // its white background, so a 4dp strip of this tinted layer shows below the white content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .drawBehind {
                    // Converts the 24dp corner radius to pixels, so the white rectangle's corners
                    // match the RoundedCornerShape clips used elsewhere.
                    val radius = with(density) { cornerRadius.toPx() }
                    drawRoundRect(color = Color.White, cornerRadius = CornerRadius(radius, radius))
                }
                .colorBackground(RoundedCornerShape(cornerRadius), Color(0x0F706686))
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 4.dp)
                    .colorBackground(RoundedCornerShape(cornerRadius), Color.White)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
            ) {

                // A locked game is only drawn at half opacity. Alpha does not block touches, so
                // any locking of input is up to the panel and its callbacks.
                StakeInputPanel.Content(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .alpha(if (state.game.isLock) 0.5f else 1f),
                    state.game,
                    onBetTypeSelected,
                    onClickStake,
                    onLongClickStake,
                    onReleaseStake,
                    onStakeAmount,
                    onAllIn,
                    onLeaguePointsClicked,
                    onStakeLabel,
                    onPlaceBet,
                )

                // The divider and spacers are inside the let, so they appear only when a comment
                // exists.
                state.comment?.let { comment ->
                    Spacer(modifier = Modifier.height(8.dp))
                    HorizontalDivider(color = Color(0xFFF2F3F8))
                    Spacer(modifier = Modifier.height(8.dp))
                    // The interaction source is remembered with stakeId as its key, so a card
                    // reused for a different game gets a fresh source.
                    val stakeId = state.game.lorroLixId
                    GameItemCommentCard(
                        Modifier
                            .fillMaxWidth()
                            .composed {
                                // Clickable without ripple indication
                                val interactionSource = remember(stakeId) { MutableInteractionSource() }
                                // indication = null removes the ripple. A tap calls onBack, which
                                // GameScreen uses to open the thread feed.
                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onBack() }
                                )
                            },
                        comment
                    )
                }

            }

        }

    }

}

@Composable
fun GameScreen(
    modifier: Modifier = Modifier,
    id: String,
    flag: Boolean = false,
    onClickStake: (String) -> Unit = {},
    onCancel: (String) -> Unit = {},
    onBack: (String) -> Unit = {},
    onDismiss: (String) -> Unit = {}
) {

    // The !! throws if no activity can be found, and the activity is needed to reach the Hilt
    // entry point below.
    val activity = currentActivity()!!

    // One view model per id and flag combination
    val vm = composeViewModel(id + flag) {
        // Runs only when composeViewModel has to create the view model for this key, for example
        // "42true" for id "42" with flag true.
        EntryPointAccessors.fromActivity(activity, UiStateProvider::class.java)
            .uiState
            .create(id, flag)
    }

    // Each new UI state emission recomposes GameScreen and passes the new state down to
    // StakeScreen.
    val uiState = vm.uiStateFlow.collectAsState()

    // The same host is used by the result collector and by the show and dismiss calls below.
    val dialogHost = rememberChallengeDialogHost()

    val scope = rememberCoroutineScope()

    // Keyed on the view model, this restarts whenever the view model changes and is cancelled when
    // the composable leaves composition.
    LaunchedEffect(key1 = vm) {
        // collect suspends for as long as the effect is active and hands each dialog result to the
        // collector, which forwards only SignIn challenge ids to vm.fetchChallenge.
        dialogHost.results.collect(ChallengeEventCollector(vm))
    }

    // Handles the view model's actions; any action not listed is ignored. GoToChallenge passes an
    // empty string when the action's id is null.
    ObserveActions(vm) { action ->
        when (action) {
            is ChallengeAction.DisplaySignInBrandChallenge -> {
                // Launched in the composition's coroutine scope, so the call is cancelled if
                // GameScreen leaves composition.
                scope.launch {
                    dialogHost.show(action)
                }
            }
            is ChallengeAction.GoToChallenge -> onClickStake(action.id.orEmpty())
            ChallengeAction.HideChallengeDialog -> {
                scope.launch {
                    dialogHost.dismiss()
                }
            }
            else -> {}
        }
    }

    // The cast throws ClassCastException if the provided navigator is not a DestinationsNavigator.
    val navigator = LocalNavigator.current as DestinationsNavigator

    // Reading value here subscribes GameScreen to the state, so each change triggers
    // recomposition.
    val state = uiState.value

    // The outer callbacks are passed on under other names: onCancel becomes onStakeAmount, onBack
    // becomes onStakeLabel, and onDismiss becomes onPlaceBet. StakeScreen's own onBack instead
    // navigates to this game's thread feed.
    StakeScreen(
        modifier = modifier,
        state = state,
        onBetTypeSelected = vm::onClickTeam,
        onStakeAmount = onCancel,
        onStakeLabel = onBack,
        onClickStake = vm::onClickStake,
        onLongClickStake = vm::onLongClickStake,
        onReleaseStake = vm::onReleaseStake,
        onAllIn = vm::onAllIn,
        onLeaguePointsClicked = vm::onLeaguePointsClicked,
        onBack = {
            navigator.navigate(GameThreadsFeedScreen(GameThreadsFeedScreen.NavArgs(id)))
        },
        onPlaceBet = onDismiss,
    )
}
