/*
 * Hosts the onboarding flow in Compose. OnboardingScreen passes the device locale to the view
 * model's step manager and watches its UI state. It calls loadingIsFinished once loading is over,
 * then renders OnboardingNavHost. The host draws the step title and an animated progress ring
 * above a navigation host over ContentOnBoardingNavGraph. The referral and name screens are handed
 * a ReferralCallback, so a referral they report travels back up through onReferral.
 * showWelcomeScreen wraps all of this full screen and turns a reported referral into navigation to
 * the welcome screen.
 */
package onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ChatThreadRouteProvider
import app.navigation.animated.hiltNavigationEngine
import callbacks.ReferralCodeViewModel2
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.onboarding.OnboardingViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.defaults.RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.spec.Route
import androidx.compose.ui.layout.ContentScale
import onboarding.referral.ui.ReferralModel
import onboarding2.CountrySelectionScreen
import onboarding2.NameSelectionScreen
import onboarding2.ReferralCodeScreen
import onboarding2.WelcomeScreen
import app.transition.WelcomeScreenNavArgs
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The default model comes from viewModel(), which returns the same instance for the owner.
 * BindLifecycle runs on it each time this function composes without an explicit model.
 */
@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    model: OnboardingViewModel = viewModel<OnboardingViewModel>().also { it.BindLifecycle() },
    onReferral: (ReferralModel) -> Unit = {},
    loadingIsFinished: ChatThreadRouteProvider
) {
    // locales[0] is the user's first preferred locale. It is written on every recomposition, so a
    // locale change reaches stepsManager on the next composition.
    val locale = LocalConfiguration.current.locales[0]
    model.stepsManager.locale = locale
    // collectAsState recomposes this function whenever uiStateFlow emits a new state.
    val state by model.uiStateFlow.collectAsState()

    // The effect is keyed on isLoading, so it restarts only when the flag flips. loadingIsFinished
    // therefore fires once on each change to false, including when the first state is already not
    // loading.
    LaunchedEffect(key1 = state.isLoading) {
        if (!state.isLoading) {
            loadingIsFinished.invoke()
        }
    }
    // The start route is fixed to CountrySelectionScreen, which matches the graph's own
    // startRoute.
    OnboardingNavHost(modifier, state, CountrySelectionScreen, onReferral)
}

/**
 * Lays out a header row with the title and progress ring, and below it the step navigation host,
 * which takes the rest of the height.
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
fun OnboardingNavHost(
    modifier: Modifier = Modifier,
    uiState: OnboardingUiState,
    startRoute: Route,
    onReferral: (ReferralModel) -> Unit = {},
) {
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the transparent status bar with dark icons is set once rather
    // than on every recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }
    // The steps' view models come from the activity's Hilt factory, as on the main screen's host.
    val navHostEngine = rememberAnimatedNavHostEngine(
        rootDefaultAnimations = RootNavGraphDefaultAnimations.ACCOMPANIST_FADING
    ).let { remember(it) { hiltNavigationEngine(it) } }
    // The ring eases toward uiState.progress instead of jumping. For example, a change from 0.25
    // to 0.5 animates through the values in between.
    val progress by animateFloatAsState(targetValue = uiState.progress, label = "steps_progress_anim")

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = uiState.title,
                style = TextStyle(
                    color = LocalOmadaColors.current.selmenixPurple,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = OmadaFontFamily
                )
            )
            // The weighted spacer takes the free width, pushing the progress box to the row's end.
            Spacer(Modifier.weight(1f))
            // The 40dp box stacks the ring and the 24dp coin icon, both centred, so the icon sits
            // inside the ring.
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier,
                    color = Color(0xFF6B28E6),
                    strokeWidth = 3.dp,
                    trackColor = Color(0xFFE7DFE5),
                    strokeCap = StrokeCap.Round
                )
                Image(
                    painter = painterResource(R.drawable.ic_coin_small),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }

        // weight(1f) gives the navigation host whatever height remains under the header row.
        DestinationsNavHost(
            navGraph = ContentOnBoardingNavGraph,
            modifier = Modifier.fillMaxWidth().weight(1f),
            startRoute = startRoute,
            engine = navHostEngine,
            dependenciesContainerBuilder = {
                // Both screens report a referral back through onReferral
                dependency(ReferralCodeScreen) {
                    // The callback is provided as ReferralCodeViewModel2. remember keyed on
                    // onReferral rebuilds it only when a different lambda instance is passed.
                    remember<ReferralCodeViewModel2>(onReferral) { ReferralCallback(onReferral) }
                }
                dependency(NameSelectionScreen) {
                    // This uses the same construction as for ReferralCodeScreen, so both screens
                    // forward to the same onReferral.
                    remember<ReferralCodeViewModel2>(onReferral) { ReferralCallback(onReferral) }
                }
            }
        )
    }
}

/**
 * Fills the screen on a white background, inset from the system bars. A reported referral
 * navigates to WelcomeScreen, carrying the referral model in its nav args.
 */
@Composable
fun showWelcomeScreen(navigator: DestinationsNavigator, loadingIsFinished: ChatThreadRouteProvider) {
    OnboardingScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .windowInsetsPadding(WindowInsets.systemBars),
        onReferral = {
            navigator.navigate(WelcomeScreen(WelcomeScreenNavArgs(it)))
        },
        loadingIsFinished = loadingIsFinished
    )
}
