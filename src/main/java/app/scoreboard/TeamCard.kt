/*
 * Renders one team's tappable card for a game: a shaped background, the team name above a score
 * badge, and a short shrink animation while the card is pressed. A tap reaches onClick with this
 * card's TeamType only when the card is enabled and the press ends with a real release. The
 * background, shadow and badge colors come from the state's teamUiType; the badge colors animate
 * when that type changes. Layout is bottom-anchored, so the background, name and badge stack
 * upward from the card's bottom edge.
 */
package app.scoreboard

import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import app.betting.ui.GameTeamUiState
import app.challenge.ChallengeColor
import app.team.TeamType
import app.team.shape.TeamShapeProvider
import app.ui.modifier.applyBackground
import app.ui.text.setCustomFont
import com.selmenix.squad.R

@Composable
fun TeamCard(
    modifier: Modifier = Modifier,
    state: GameTeamUiState,
    teamType: TeamType,
    lorroLixId: String,
    onClick: (TeamType) -> Unit = {},
    enabled: Boolean
) {
    // Animates toward the new color whenever teamUiType changes; the result feeds the badge as
    // color1, not the card background.
    val backgroundColor by animateColorAsState(
        targetValue = state.teamUiType.oddBackgroundColor(),
        label = "background_odd_animation"
    )
    val textColor by animateColorAsState(
        targetValue = state.teamUiType.oddTextColor(),
        label = "text_odd_color_animation"
    )

    val context = LocalContext.current

    // Remembered so the press state survives recomposition; the bounce animation and the gesture
    // handler share this one state.
    val pressState = remember { mutableStateOf(ChallengeColor.Released) }
    // Targets 0.9 while pressed and 1 otherwise, so a press shrinks the card to 90% and a release
    // animates it back.
    val bounceAnimationValue by animateFloatAsState(
        targetValue = if (pressState.value == ChallengeColor.Pressed) 0.9f else 1f,
        label = "bounce_animation"
    )

    // The gesture detector restarts when this key, enabled or onClick changes. Joining the game id
    // and team name gives each team card in each game its own key.
    val gestureId = lorroLixId + teamType.name

    ConstraintLayout(
        modifier = modifier
            .pointerInput(gestureId, enabled, onClick) {
                // The state returns to Released whether or not the press completes.
                // tryAwaitRelease returns false when the gesture is cancelled, so a cancelled or
                // disabled press never calls onClick.
                detectTapGestures(
                    onPress = {
                        pressState.value = ChallengeColor.Pressed
                        val release = tryAwaitRelease()
                        pressState.value = ChallengeColor.Released
                        if (enabled && release) {
                            onClick(teamType)
                        }
                    }
                )
            }
            .graphicsLayer {
                (this).scaleX = (bounceAnimationValue)
                (this).scaleY = (bounceAnimationValue)
            }
    ) {
        // The background is bottom-anchored, the badge sits above the bottom edge, and the label
        // sits above the badge.
        val (label, badge, background) = createRefs()
        Spacer(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // Height follows width at 1.0:1.298, so a 100dp-wide card gets a background
                    // about 129.8dp tall.
                    height = Dimension.ratio("1.0:1.298")
                }
                .applyBackground(
                    state.teamUiType.cardBackground(),
                    TeamShapeProvider.getShapeForTeam(teamType)
                )
                .shadow(
                    elevation = 2.dp,
                    shape = TeamShapeProvider.getShapeForTeam(teamType),
                    spotColor = state.teamUiType.shadowColor()
                )
        )
        Box(
            modifier = Modifier
                .constrainAs(label) {
                    // The label's position depends on the badge's top, so any change to the badge
                    // height moves the name as well.
                    bottom.linkTo(badge.top, margin = 5.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.percent(0.9f)
                    height = Dimension.wrapContent
                }
        ) {
            // The factory builds the TextView once; update re-runs when the values it reads
            // change, such as the name or teamUiType.
            AndroidView(
                factory = { AppCompatTextView(it, null) },
                modifier = Modifier,
                update = { view ->
                    view.apply {
                        text = state.name
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        setCustomFont(R.font.roobert_semi_bold)
                        // The first and third UI types use the dark text color
                        val ordinal = state.teamUiType.ordinal
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (ordinal != 0 && ordinal != 2) {
                                    R.color.white
                                } else {
                                    R.color.selmenixDark
                                }
                            )
                        )
                        // Setting equal min and max lines keeps the label two lines tall, so short
                        // and long team names give the same layout.
                        minLines = 2
                        maxLines = 2
                        gravity = Gravity.CENTER
                    }
                }
            )
        }
        // The badge is 70% of the card width and 8dp above the bottom. It receives the animated
        // odd colors and the state's cardRes as its number.
        ScoreBadge(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .constrainAs(badge) {
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                },
            text = state.odd,
            number = state.cardRes,
            color1 = backgroundColor,
            color2 = textColor
        )
    }
}
