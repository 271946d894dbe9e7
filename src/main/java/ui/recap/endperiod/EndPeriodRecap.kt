/*
 * Renders the end-of-period recap screen and the layout pieces it is built from.
 * EndPeriodRecapScreen gets its view model through Hilt, collects its state flow and holds a
 * nullable promote state that is handed to RecapEffectHandler along with the navigation callbacks.
 * Both values go down to EndPeriodRecapContent, which stacks a rotating star header, a points
 * summary, a call-to-action button, a fading promote overlay and a logo inside a gradient Box. The
 * view model's onRewardsClick and onGoBack are the only actions the content can trigger, and the
 * navigation lambdas are reached only through the effect handler.
 */
package ui.recap.endperiod

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.selmenix.feature.league.core.ui.recap.EndPeriodRecapViewModel
import com.selmenix.feature.league.core.ui.recap.RecapEffectHandler
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.R
import app.ui.icons.RewardIcons
import app.flowstate.CollectEffects
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.layout.ContentScale
import app.avatar4.showAvatarImage
import button.AppButton
import button.ButtonStyle
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.endperiod.EndPeriodPromoteState
import recap.RecapState as AnimateContinuation
import app.endperiod.EndPeriodPromoteContent as PromoteContent

@Composable
fun EndPeriodRecapScreen(
    goToReward: (RewardsUiState) -> Unit,
    goBack: () -> Unit,
) {
    // The view model is scoped by hiltViewModel to the current navigation entry, so recomposition
    // reuses the same instance and its state flow.
    val endPeriodRecapViewModel: EndPeriodRecapViewModel = hiltViewModel()
    endPeriodRecapViewModel.BindLifecycle()
    val endPeriodRecapState = endPeriodRecapViewModel.uiStateFlow.collectAsState()
    // Only reads of this holder happen in this composable; it is passed to RecapEffectHandler, so
    // any change to it arrives through that handler. While it is null, the promote overlay stays
    // hidden and the button is disabled.
    val promotedMatchId = remember { mutableStateOf<EndPeriodPromoteState?>(null) }

    // Keyed on both callbacks so a new handler is built whenever either lambda changes; otherwise
    // the handler would keep calling stale navigation targets.
    val effectHandler = remember(goBack, goToReward) {
        RecapEffectHandler(promotedMatchId, goBack, goToReward)
    }
    CollectEffects(endPeriodRecapViewModel, effectHandler)

    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the transparent bar colour is applied once per controller
    // instance rather than on every recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    // Back presses are consumed while the recap is shown
    BackHandler { }

    // Clicks go to the view model rather than straight to goToReward or goBack, so navigation
    // happens only when its effects reach the handler.
    EndPeriodRecapContent(
        modifier = Modifier
            .fillMaxSize(),
        state = endPeriodRecapState.value,
        promoteState = promotedMatchId.value,
        onRewards = { endPeriodRecapViewModel.onRewardsClick() },
        onGoBack = { endPeriodRecapViewModel.onGoBack() }
    )
}

/**
 * Stateless counterpart of EndPeriodRecapScreen: it takes plain state and callbacks, with defaults
 * for the promote state and both callbacks.
 */
@Composable
internal fun EndPeriodRecapContent(
    modifier: Modifier,
    state: AnimateContinuation,
    promoteState: EndPeriodPromoteState? = null,
    onRewards: () -> Unit = {},
    onGoBack: () -> Unit = {},
) {
    // A single flag drives both the overlay's visibility and the button's enabled state, so the
    // two always change together.
    val showPromoteState = promoteState != null
    ContentLayout(
        modifier = modifier,
    ) {
        // BiasAlignment runs from -1 (top) to 1 (bottom), so -0.81 places the header a little
        // below the top edge.
        StarsHeader(
            modifier = Modifier.align(BiasAlignment(0f, -0.81f)),
            title = state.title,
            imageUrl = state.imageUrl
        )

        PeriodSummary(
            modifier = Modifier
                .fillMaxWidth()
                .align(BiasAlignment(0f, 0.3f))
                .padding(horizontal = 32.dp),
            avatar = state.avatar,
            points = state.points,
            games = state.games,
            rank = state.rank,
            isNewRecord = state.isNewRecord
        )

        AppButton(
            modifier = Modifier
                .height(54.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .align(BiasAlignment(0f, 0.8f)),
            style = ButtonStyle.Secondary,
            text = stringResource(R.string.league_end_period_cta),
            fontSize = 16.sp,
            enabled = showPromoteState,
            onClick = onRewards
        )

        // fadeIn runs when promoteState first becomes non-null; no exit transition is given, so
        // the default is used if it returns to null.
        AnimatedVisibility(
            visible = showPromoteState,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
        ) {
            // Inside the visible block promoteState is still nullable to the compiler, so also is
            // used to get a non-null value before drawing the overlay.
            promoteState?.also { safePromoteState ->
                PromoteContent(
                    state = safePromoteState,
                    onCloseClick = onGoBack
                )
            }
        }

        // Declared after the overlay, so the logo is drawn above it in the Box's z-order and stays
        // visible once the promote content fades in.
        Image(
            painter = painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp)
                .align(BiasAlignment(0f, -0.85f))
        )
    }
}

/**
 * Paints a full-size radial gradient behind whatever content is placed in the BoxScope.
 */
@Composable
fun ContentLayout(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) = Box(
    modifier = modifier.drawBehind {
        // Example: on a 400 by 800 canvas the centre is (200, 200) and the radius is 920, which is
        // far wider than the screen, so only the inner part of the three-colour ramp is visible.
        val gradient =
            Brush.radialGradient(
                colors = listOf(
                    Color(0xFFFF9B3F),
                    Color(0xFFFF588A),
                    Color(0xFFFC3287)
                ),
                center = Offset((size.width / 2), size.height * 0.25f),
                radius = size.width * 2.3f
            )

        drawRect(
            brush = gradient
        )
    },
    content = content,
)

/**
 * Draws a tinted star image that rotates without stopping, with the remote image centred on it and
 * the title below the centre.
 */
@Composable
fun StarsHeader(
    modifier: Modifier,
    title: String,
    imageUrl: String
) {
    Box(modifier) {
        val infiniteTransition = rememberInfiniteTransition(label = "infinite size animation")
        // Linear easing over 17000 ms gives a steady rate of about 21 degrees per second; each
        // repeat restarts at 0, which looks the same as 360, so there is no visible jump.
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 17000, easing = LinearEasing)
            ),
            label = "EndPeriodRecapScreen infinite size animation"
        )

        // aspectRatio(1f) makes the image a square as wide as the header, so it stays inside its
        // bounds while it rotates.
        Image(
            painter = painterResource(id = R.drawable.ic_end_period_stars),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .graphicsLayer { rotationZ = rotation },
            colorFilter = ColorFilter.tint(Color(0xFFFFFB00))
        )

        // The grey placeholder fills the 72 dp slot until the image at imageUrl loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.Center),
            placeholder = ColorPainter(Color.LightGray)
        )

        Text(
            modifier = Modifier.align(BiasAlignment(0f, 0.5f)),
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
        )
    }
}

/**
 * Shows the avatar next to the points total, with an optional new-record label, then two stat rows
 * for games played and rank.
 */
@Composable
fun PeriodSummary(
    modifier: Modifier,
    avatar: String,
    points: Int,
    games: Int,
    rank: Int,
    isNewRecord: Boolean
) = Column(
    modifier = modifier
) {
    Row(verticalAlignment = Alignment.Bottom) {
        // With the height fixed at 160 dp and a 0.5 ratio applied from height first, the avatar is
        // 80 dp wide.
        showAvatarImage(
            modifier = Modifier
                .height(160.dp)
                .aspectRatio(0.5f, matchHeightConstraintsFirst = true),
            imageUrl = avatar,
            scale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(24.dp))

        // offset shifts only the drawing up by 16 dp and does not change the measured size, so the
        // Row is still laid out as if the column were not lifted.
        Column(modifier = Modifier.offset(y = (-16).dp)) {
            // When isNewRecord is false the label is left out entirely, so the points row moves up
            // to take its place.
            if (isNewRecord) {
                Text(
                    text = stringResource(R.string.league_end_period_new_record),
                    style = AppTextStyles.titleTextStyle.copy(color = Color(0xFFFFDF16)),
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = points.toString(),
                    modifier = Modifier.offset(y = (-2).dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 56.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )
                )

                Spacer(modifier = Modifier.width(8.dp))

                RewardIcons.leaguePointsIcons.XL.show()
            }
        }
    }

    Spacer(modifier = Modifier.height(16.dp))

    // Only this card is highlighted; the two cards are stacked directly with no spacer between
    // them.
    StatCard(
        Modifier,
        label = stringResource(R.string.league_end_period_games_played),
        value = AnnotatedString(
            text = games.toString(),
        ),
        highlighted = true
    )

    StatCard(
        Modifier,
        label = stringResource(R.string.league_end_period_ranking),
        value = AnnotatedString(
            text = rank.toString(),
        )
    )

}

/**
 * Shows the label on the left and the value on the right, with an optional rounded pink
 * background.
 */
@Composable
fun StatCard(
    modifier: Modifier,
    label: String,
    value: AnnotatedString,
    highlighted: Boolean = false
) {
    // Placed before padding in the chain below, so the background also covers the 8 dp padded area
    // around the text.
    val decorationCarModifier = if (highlighted) {
        Modifier
            .background(
                color = Color(0xFFDB5382),
                shape = RoundedCornerShape(8.dp)
            )
    } else {
        Modifier
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(decorationCarModifier)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                fontFamily = AppFontFamily
            )
        )
        // The weighted spacer takes all leftover width, which pushes the value to the row's right
        // edge for any label length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = AppFontFamily
            )
        )
    }
}
