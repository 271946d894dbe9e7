/*
 * Builds the final onboarding welcome sheet and decides how it closes. WelcomeScreen reads the
 * view model's UI state and the user's play region, then passes both to OnboardingContent, which
 * draws a white bottom sheet with a header image, title, subtitle, two SummaryRow entries and a
 * start button. The league flag read from a composition local switches the header, alignment and
 * summary texts. Every composable that uses animateEnterExit is an AnimatedVisibilityScope
 * extension, so it can only be called inside an animated visibility or content block. Both the
 * back press and the start button end in onFinish, with analytics events logged around it.
 */
package app.transition

import app.user.LocalUserManager as UserManagerLocal
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flags.LeagueFlags.LocalLeagueFlag as LocalLeaguesEnabled
import app.logging.Analytics
import app.navigation.ChatRouteProvider
import app.locale.Country
import app.locale.PlayRegions
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.BaseTextStyle
import app.media.surface
import coil.compose.AsyncImage
import com.selmenix.onboarding.ending.WelcomeViewModel
import com.selmenix.squad.R

/**
 * One icon-and-text line of the summary. The icon gets a 40dp white rounded tile, and the 5dp
 * padding after the background leaves 30dp for the drawable itself.
 */
@Composable
private fun SummaryRow(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(5.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.width(15.dp))

        // Weight 1f gives the texts all the width left after the 40dp icon and the 15dp spacer, so
        // long titles wrap instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                style = TextStyle(
                    color = AppColorsLocal.current.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                ),
            )
            Text(
                text = subtitle,
                style = TextStyle(
                    color = AppColorsLocal.current.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
            )
        }
    }
}

/**
 * Draws the sheet from a WelcomeUi snapshot. isUs only matters when the league flag is on, and
 * onClick fires from the start button only.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
@Suppress("LongMethod")
fun AnimatedVisibilityScope.OnboardingContent(
    modifier: Modifier = Modifier,
    ui: WelcomeUi,
    isUs: Boolean,
    onClick: () -> Unit = {}
) {
    // Read once per composition and reused for alignment, header and both summary rows, so all of
    // them switch together.
    val isLeagueFlag = LocalLeaguesEnabled.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The lambda passed to slideInVertically returns the full height, so the sheet starts one
        // sheet-height below its final place and rises in, then leaves the same way. The bottom
        // padding is the navigation bar inset plus 50dp, for example 48dp + 50dp = 98dp.
        Column(
            Modifier
                .animateEnterExit(
                    enter = fadeIn() + slideInVertically { it },
                    exit = fadeOut() + slideOutVertically { it },
                    label = "animateEnterExit"
                )
                .fillMaxWidth()
                .surface(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), Color.White)
                // Keeps the content above the navigation bar
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 50.dp),
            horizontalAlignment = if (isLeagueFlag) Alignment.Start else Alignment.CenterHorizontally
        ) {
            // With the leagues flag on, the header always uses the local image and ignores
            // ui.imgUrl and ui.imgRes. Otherwise a non-null URL wins over imageRes.
            if (isLeagueFlag) {
                // Picks one of two local drawables by isUs alone. Content scale FillWidth
                // stretches the image across the full sheet width, and no spacer is placed above
                // it.
                Image(
                    painter = painterResource(id = if (isUs) 2131231531 else 2131231530),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            } else if (ui.imgUrl != null) {
                Spacer(Modifier.height(32.dp))
                // The gradient is optional. With it, the image box grows from 120dp to 130dp and
                // gets 5dp padding, which leaves the same 120dp (130 - 2 × 5) for the picture as
                // the plain case.
                val imageBackground = ui.imgGradient
                // The same static avatar serves as both placeholder and error image, so a slow
                // load and a failed load look alike.
                AsyncImage(
                    model = ui.imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(if (imageBackground != null) 130.dp else 120.dp)
                        .then(
                            if (imageBackground != null) {
                                Modifier.background(imageBackground).padding(5.dp)
                            } else {
                                Modifier
                            }
                        ),
                    placeholder = painterResource(id = R.drawable.avatar_placeholder_static),
                    error = painterResource(id = R.drawable.avatar_placeholder_static),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Fallback when the flag is off and imgUrl is null. ui.imgRes is then expected to
                // be a valid drawable id, because painterResource is given it directly.
                Spacer(Modifier.height(32.dp))
                Image(
                    painter = painterResource(id = ui.imgRes),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(Modifier.height(10.dp))

            Text(
                text = ui.title,
                style = TextStyle(
                    color = AppColorsLocal.current.textPrimary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                ),
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(Modifier.height(10.dp))

            Text(
                text = ui.subtitle,
                style = BaseTextStyle.copy(color = Color(0xFF32024F), fontWeight = FontWeight.Normal),
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(Modifier.height(20.dp))

            // Only the subtitle of this row depends on the league flag. The coin icon and title
            // stay the same in both cases.
            SummaryRow(
                iconRes = R.drawable.ic_coin_medium,
                title = stringResource(R.string.onboarding_summary_coins_title),
                subtitle = stringResource(
                    if (isLeagueFlag) R.string.welcome_coins_subtitle else R.string.onboarding_summary_coins_subtitle
                )
            )

            Spacer(Modifier.height(24.dp))

            // With the flag on, the icon, title and subtitle of this row all switch together to
            // the league variants.
            SummaryRow(
                iconRes = if (isLeagueFlag)  R.drawable.ic_league_points_m else R.drawable.ic_diamond_medium,
                title = if (isLeagueFlag)
                    stringResource(R.string.welcome_leagues_title)
                else
                    stringResource(R.string.onboarding_summary_weekly_reset_title),
                subtitle = if (isLeagueFlag)
                    stringResource(R.string.welcome_leagues_subtitle)
                else
                    stringResource(R.string.onboarding_summary_weekly_reset_subtitle)
            )

            Spacer(Modifier.height(32.dp))

            // The 24dp padding is applied before surface, so the button is inset from the sheet
            // edges. Because clickable comes after surface, the tap area covers the whole violet
            // shape, including the 15dp vertical padding added after it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .surface(RoundedCornerShape(16.dp), AppColorsLocal.current.violet, elevation = 4.dp)
                    .clickable {
                        onClick()
                    }
                    .padding(vertical = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.common_start_to_play),
                    style = BaseTextStyle.copy(color = Color.White, textAlign = TextAlign.Center),
                )
            }
        }
    }
}


/**
 * Full-screen entry point that fills the screen with the purple gradient and maps the finish
 * callback to the given route provider. Its default view model is built here and passed on
 * explicitly, so WelcomeScreen's own default is not evaluated from this path.
 */
@Composable
fun AnimatedVisibilityScope.WelcomeEntry(
    viewModel: WelcomeViewModel = viewModel<WelcomeViewModel>().also { it.BindLifecycle() },
    onBoardingIsDone: ChatRouteProvider,
) {

    val colors= AppColorsLocal.current

    WelcomeScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = colors.purpleGradient),
        viewModel = viewModel,
        onFinish = { onBoardingIsDone.invoke() }
    )
}

/**
 * When the default is used, BindLifecycle is called on the instance returned by viewModel() each
 * time this function runs with that default.
 */
@Composable
fun AnimatedVisibilityScope.WelcomeScreen(
    modifier: Modifier = Modifier,
    viewModel: WelcomeViewModel = viewModel<WelcomeViewModel>().also { it.BindLifecycle() },
    onFinish: () -> Unit = {}
) {
    // Back press counts as finishing. It logs only onboarding_finished, before onFinish, and skips
    // the confirmation step event that the button sends.
    BackHandler {
        Analytics.logEvent("onboarding_finished", null)
        onFinish()
    }
    // Recomposes whenever the view model's state flow emits. Each emission is passed whole to
    // OnboardingContent as ui.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Region is worked out from the current user on every composition. Only an exact Country.US
    // match sets isUS, so any other region gives false.
    val country = PlayRegions.forUser(UserManagerLocal.current.getUser())
    val isUS = country == Country.US
    // The button calls onFinish first, then logs the confirmation step and onboarding_finished.
    // This is the reverse of the back handler's order.
    OnboardingContent(
        modifier = modifier,
        ui = uiState,
        isUs = isUS,
        onClick = {
            onFinish()
            Analytics.logEvent(
                "onboarding_step", mapOf(
                    "onboarding_step" to "confirmation",
                )
            )
            Analytics.logEvent("onboarding_finished", null)
        }
    )
}
