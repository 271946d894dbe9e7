/*
 * Draws one team's odds button: a shaped, shadowed background, the team name in a platform
 * TextView, an odds badge and a jersey image, all stacked in a ConstraintLayout. A press flag,
 * written by PressReleaseHandler, drives a bounce scale, while the background and text colors
 * animate toward values taken from the team UI type.
 */
package app.scoreboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import app.betting.ui.GameTeamUiState
import app.challenge3.MatchResult2
import app.team.shape.getShapeForTeam
import app.ui.card.PressState
import ui.background.applyBackground as teamBackground
import coil.compose.AsyncImage

@Composable
fun OddsButton(
    modifier: Modifier = Modifier,
    state: GameTeamUiState,
    teamType: MatchResult2,
    lorroLixId: String,
    onClick: (MatchResult2) -> Unit = EmptyTeamAction,
    enabled: Boolean,
) {
    // Read during composition so that StyleTextView can resolve colors, because its update
    // callback is not composable.
    val context = LocalContext.current

    // Press state, reset when the game or the team changes
    val pressState = remember(lorroLixId + teamType.name) {
        mutableStateOf(PressState.Released)
    }

    // Smooth bounce animation
    val bounceScale by animateFloatAsState(
        targetValue = when (pressState.value) {
            // A press shrinks the whole layout to 90 percent, and graphicsLayer applies the scale
            // without re-measuring, so neighbouring elements don't shift.
            PressState.Pressed -> 0.90f
            else -> 1f
        },
        label = "bounce_animation"
    )

    // background
    val animatedCardRes by animateColorAsState(
        targetValue = state.teamUiType.backgroundColor(),
        label = "background_odd_animation",
    )

    // This animated text color goes to drawBadge, not to the name TextView, which StyleTextView
    // colors directly.
    val animatedTeamUiType by animateColorAsState(
        targetValue = state.teamUiType.textColor(),
        label = "text_odd_color_animation",
    )

    ConstraintLayout(
        modifier = modifier
            .pointerInput(lorroLixId + teamType.name, enabled, onClick) {
                // The handler is keyed like pressState, plus enabled and onClick. A new handler
                // starts when the game, team, enabled flag or callback changes.
                detectTapGestures(
                    onPress = PressReleaseHandler(enabled, onClick, teamType, pressState)
                )
            }
            .graphicsLayer {
                scaleX = bounceScale
                scaleY = bounceScale
            }
    ) {
        // The refs are used this way: odd holds the background, logo the badge, name the text and
        // badge the jersey.
        val (badge, name, logo, odd) = createRefs()

        // This Spacer is the drawn card background, and the same team shape is used for both fill
        // and shadow so that they line up.
        Spacer(
            modifier = Modifier
                .constrainAs(odd, LogoConstraints)
                .teamBackground(
                    state.teamUiType.cardBackground(),
                    getShapeForTeam(teamType)
                )
                .shadow(
                    elevation = 8.dp,
                    shape = getShapeForTeam(teamType),
                    spotColor = state.teamUiType.shadowColor(),
                    ambientColor = state.teamUiType.shadowColor(),
                )
        )

        // The name sits 5 dp above the badge, at 90 percent width.
        Box(modifier = Modifier.constrainAs(name, ItemEndConstraints(logo))) {
            // The factory builds the view once, and StyleTextView is applied again on
            // recomposition.
            AndroidView(
                factory = CreateTextViewFactory,
                modifier = Modifier,
                update = StyleTextView(state, context),
            )
        }

        // The badge is anchored 20 dp above the bottom at 70 percent width, and it is the anchor
        // for the name above it.
        drawBadge(
            Modifier
                .fillMaxWidth(0.7f)
                .constrainAs(logo, BadgeConstraints),
            state.odd,
            state.cardRes,
            animatedCardRes,
            animatedTeamUiType,
        )

        // The jersey fills its width and sits directly above the name, so from the top the order
        // is jersey, name, badge, all over the background.
        AsyncImage(
            model = state.jersey,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .constrainAs(badge, ItemStartConstraints(name)),
            contentScale = ContentScale.FillWidth,
        )
    }
}
