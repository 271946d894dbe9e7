/*
 * Draws the games screen header: a background image, currency buttons, league info, pins, avatars
 * and a tab row, all placed by a MotionLayout that blends two constraint sets as collapseFraction
 * moves between 0 and 1. Every displayed value comes from GamesHeaderViewModel's uiStateFlow,
 * collected as Compose state so the header recomposes when it emits. Most taps go to caller
 * lambdas; the EldeTix pin click goes to the view model, and a ShowCoinsAd event from the view
 * model runs its ad call. The same collapseFraction also drives corner radii and the coins
 * button's background alpha, so those change in step with the layout.
 */
package games.header

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.layoutId
import androidx.hilt.navigation.compose.hiltViewModel
import pass.ui.CoinsButton
import pass.ui.DiamondsButton
import pass.ui.TelsaToIcon
import app.eldetix.BundleList
import app.eldetix.PinList
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.games.ui.league.GamesHeaderViewModel
import app.ui.transition.getStatusBarHeight as rememberStatusBarHeight
import app.ui.card.clickable as clickableItem
import app.ui.icons.HeaderIcons
import kotlinx.coroutines.launch
import app.flowstate.ObserveEvents
import app.avatar4.AvatarStyle
import app.avatar4.RemoteAvatar
import app.ui4.currentActivity
import unnamed.TabItem
import unnamed.TabRowWithPager
import w2.b0_2
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.getColors as appColorScheme
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import app.style.LocalPalette
import app.dialog4.PagerTabs
import app.dialog4.textOf

const val HeaderPadding = 16f
const val AvatarSize = 40f

@OptIn(ExperimentalMotionApi::class, ExperimentalMaterial3Api::class)
@Composable
fun GamesHeader(
    modifier: Modifier = Modifier,
    tabState: PagerTabs,
    pagerState: PagerState,
    collapseFraction: Float = 0f,
    onLeaguesClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onTelsaToClick: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onDiamondsClick: () -> Unit,
    onBralaNoClick: () -> Unit,
    onProfileClick: () -> Unit,
    onBundleClick: (String) -> Unit,
    onPinsClick: () -> Unit = {},
    onTabClick: () -> Unit = {}
) {
    // The status bar height is passed to both constraint sets so each layout can offset its
    // contents below the status bar.
    val statusBarHeight = rememberStatusBarHeight()
    val context = currentActivity()
    val viewModel: GamesHeaderViewModel = hiltViewModel()
    viewModel.BindLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Linear blend from 10dp to 0dp used for the tab row's top corners, e.g. collapseFraction 0.5
    // gives 5dp and 1 gives square corners.
    val cornerRadius = lerp(10.dp, 0.dp, collapseFraction)
    val systemUiSettings = rememberSystemUiController()
    // Keyed on the controller, so the status bar is set to transparent with dark icons once per
    // controller instance, not on every recomposition.
    LaunchedEffect(systemUiSettings) {
        systemUiSettings.setStatusBarColor(Color.Transparent, darkIcons = true)
    }

    // Only ShowCoinsAd is handled and other events are ignored; the call runs in the composition's
    // scope with the current activity, so it is cancelled if the header leaves composition.
    ObserveEvents(viewModel) { event: GamesHeaderEvent ->
        if (event == GamesHeaderEvent.ShowCoinsAd) {
            coroutineScope.launch { viewModel.showCoinsAd(context) }
        }
    }

    // The header morphs from the expanded to the collapsed layout as collapseFraction goes from 0 to 1.
    MotionLayout(
        start = ConstraintSet(ExpandedHeaderConstraints(statusBarHeight)),
        end = ConstraintSet(CollapsedHeaderConstraints(statusBarHeight)),
        progress = collapseFraction,
        modifier = modifier
    ) {
        // Each child's layoutId string must match an id in the constraint sets given to
        // MotionLayout, or that child is not positioned by them.
        AsyncImage(
            model = uiState.backgroundUrl,
            contentDescription = null,
            modifier = Modifier.layoutId("Background"),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillBounds
        )

        Row(
            modifier = Modifier.layoutId("Diamonds"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // diamondsEnabled both styles the button and gates the click modifier, so a disabled
            // button ignores taps.
            DiamondsButton(
                Modifier
                    .height(32.dp)
                    .weight(1f)
                    .clickableItem(enabled = uiState.diamondsEnabled, onClick = onDiamondsClick),
                uiState.diamondsEnabled,
                uiState.diamonds,
                text = uiState.diamondsText
            )
            // The tag string identifies the settings button.
            HeaderIcons.settings.IconButton(tag = "GamesHeaderSettings", onClick = onSettingsClick)
        }

        TelsaToIcon(
            modifier = Modifier
                .layoutId("TelsaTo")
                .clickableItem(onClick = onTelsaToClick),
            info = uiState.leagueInfo
        )

        // Pin clicks are split: EldeTix goes straight to the view model, the rest go to the
        // caller's lambdas; animateContentSize animates the size change when leftPins changes.
        PinList(
            modifier = Modifier
                .layoutId("LeftPins")
                .animateContentSize(),
            pins = uiState.leftPins,
            onBralaNoClick = onBralaNoClick,
            onBundleClick = onBundleClick,
            onEldeTixClick = viewModel::onEldeTixClick,
            onPinsClick = onPinsClick
        )

        BundleList(
            modifier = Modifier
                .layoutId("RightPins")
                .animateContentSize(),
            pins = uiState.rightPins,
            onBundleClick = onBundleClick
        )

        // The clip radius shrinks from 8dp to 0dp as the header collapses, and leagueInfo.isFull
        // picks the colors of the lower strips.
        CollapseBackground(
            modifier = Modifier
                .layoutId("CollapseBackground")
                .clip(RoundedCornerShape(lerp(8.dp, 0.dp, collapseFraction))),
            enabled = uiState.leagueInfo.isFull
        )

        // A null avatar is passed on as an empty string; this standalone avatar and the framed one
        // in AvatarCoins share the same URL but use different styles.
        RemoteAvatar(
            modifier = Modifier
                .layoutId("Avatar")
                .clickableItem(onClick = { onAvatarClick() }),
            avatarUrl = uiState.avatar ?: "",
            style = AvatarStyle(true, false, false, null)
        )

        // Both this block and the TelsaTo icon route taps to onTelsaToClick; LeagueInfo also
        // receives collapseFraction as its own progress.
        LeagueInfo(
            modifier = Modifier
                .layoutId("LeagueInfo")
                .clickableItem(onClick = onTelsaToClick),
            info = uiState.leagueInfo,
            progress = collapseFraction
        )

        Row(
            modifier = Modifier.layoutId("AvatarCoins"),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight with aspectRatio(1f, matchHeightConstraintsFirst = true) makes the
            // badged avatar a square whose side is the row's height.
            BadgedBox(
                badge = {
                    if (uiState.showBadge) {
                        Badge(Modifier, LocalAppColors.current.badge)
                    }
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f, matchHeightConstraintsFirst = true)
                    .clickableItem(onClick = onProfileClick)
            ) {
                RemoteAvatar(
                    modifier = Modifier.fillMaxSize(),
                    avatarUrl = uiState.avatar ?: "",
                    style = AvatarStyle(false, true, false, uiState.avatarFrame)
                )
            }
            // The background alpha is 0.3 × (1 − collapseFraction): 0.3 when expanded, 0.15
            // halfway, 0 when fully collapsed.
            CoinsButton(
                modifier = Modifier
                    .height(32.dp)
                    .weight(1f),
                backgroundColor = LocalPalette.current.coinsBackground.copy(alpha = collapseFraction * -0.3f + 0.3f),
                onClick = onTabClick
            )
        }

        // Tabs are rebuilt from tabState on each recomposition, each keeping its id and a label
        // resolved through textOf.
        val tabs = tabState.tabs.map { tab -> TabItem(textOf(tab.title), tab.id) }
        // The selected tab follows pagerState; a tab tap animates the pager to that index in the
        // composition's coroutine scope. The white background's top corners use cornerRadius, so
        // they square off as the header collapses.
        TabRowWithPager(
            Modifier
                .layoutId("TabRow")
                .background(Color.White, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius))
                .padding(top = 10.dp),
            tabs,
            pagerState,
            AppTypography.body
                .withWeight(b0_2.f)
                .withColor(appColorScheme().content)
                .withSize(18.sp),
            appColorScheme().content,
            appColorScheme().content,
            5.dp,
            appColorScheme().accent,
            3.dp
        ) { index ->
            coroutineScope.launch { pagerState.animateScrollToPage(index) }
        }
    }
}

/**
 * Needs a bounded height from its constraints, because the top box takes all height left after the
 * 1dp and 3dp strips below it.
 */
@Composable
fun CollapseBackground(modifier: Modifier, enabled: Boolean) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color(0xFF32024F))
        )
        // Each strip is split by weights 1 and 0.92, so the left segment gets 1/1.92 ≈ 52% of the
        // width and the right one about 48%.
        Row(modifier = Modifier.height(1.dp)) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFF9A64DE))
            )
            // The right segment's color depends on enabled, which the header fills from
            // leagueInfo.isFull.
            Box(
                modifier = Modifier
                    .weight(0.92f)
                    .fillMaxHeight()
                    .background(if (enabled) Color(0xFFEC78AA) else Color(0xFF5A82CF))
            )
        }
        // The thicker 3dp strip repeats the same split, with its right segment also colored by
        // enabled.
        Row(modifier = Modifier.height(3.dp)) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFF582079))
            )
            Box(
                modifier = Modifier
                    .weight(0.92f)
                    .fillMaxHeight()
                    .background(if (enabled) Color(0xFFA020AC) else Color(0xFF123075))
            )
        }
    }
}
