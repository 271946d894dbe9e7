/*
 * Hosts the main bottom-navigation screen and carries out the UI events that ActivityViewModel
 * emits. onCreate first wires the bottom bar to the navigation host, then passes any launch bundle
 * to the view model, then starts collecting events. Notification launch URLs and attribution data
 * also go to the view model, and their results come back to the activity as events. Each event is
 * acted on in one of several ways: showing a popup or dialog, switching tabs, or starting another
 * activity. The activity then reports the event as handled.
 */
package com.selmenix.social

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import common.InjectingActivity
import holder.ScreenStateHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import bottomsheet.SheetDismissListener
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.review.ReviewManager
import com.selmenix.common.ActivityViewModel
import com.selmenix.common.ActivityViewModel.UiEvent
import com.selmenix.common.timeout.TimeoutActivity
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.onboarding.OnBoardingActivity
import com.selmenix.otp.OTPActivity
import com.selmenix.profile.shop.ShopActivity
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.join.JoinSquadBottomSheet
import com.selmenix.weeklysummary.WeeklySummaryActivity
import com.onesignal.OneSignal
import databinding.ActivityMainBinding
import deeplink.DeepLink
import deeplink.LinkSource
import deeplink.ScreenType
import dialog.InfoDialogFragment
import errordialog.DeepLinkErrorDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tracking.OtpSource
import profiledialog.DeepLinkDialogFactory
import startup.AppInitializer
import util.WindowSetup
import util.showWithAnimation

class MainActivity : InjectingActivity<ScreenStateHolder, MainActivity>(ScreenStateHolder::injectMainActivity) {

    /**
     * The view model is created lazily through the Koin delegate and is scoped to this activity,
     * so it outlives configuration changes.
     */
    private val viewModel: ActivityViewModel by viewModel()
    /**
     * This is resolved lazily by Koin on first use, which happens only inside requestReview.
     */
    private val manager: ReviewManager by inject()

    // Filled by the Hilt component (MainComponentImpl.injectMainActivity) before onCreate, through InjectingActivity.
    @JvmField var bottomSheetModalController: app.modal.BottomSheetController? = null
    @JvmField var coreMecanics: app.debug.DebugFlags? = null
    @JvmField var userManager: account.sync.UserSync? = null
    @JvmField var gamesHeaderFirstLaunch: gamesheader.GamesHeaderFirstLaunch? = null
    @JvmField var adsService: app.ads.AdsRepository? = null
    @JvmField var startingStepsScheduler: app.steps.RewardEventCoordinator? = null
    @JvmField var blockingInitHandler: SocialStateHolder? = null
    @JvmField var intentBundleDeeplinkProvider: app.deeplink2.ManualDeeplinkProvider? = null
    @JvmField var experimentManager: app.game.ExperimentManager? = null
    @JvmField var trackingService: app.logging.Analytics.TrackingEventListener? = null
    @JvmField var youtubeFullScreenController: app.youtube.FullscreenController? = null

    /**
     * The order matters here. setContentView must run before handleIntentBundle, because
     * setupBottomNav looks up the navigation host fragment by id, and observeState runs last so
     * that the bundle has already reached the view model when events start being collected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.instance.init(this)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowSetup.apply(this)
        handleIntentBundle(binding)
        observeState(binding)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including right after the first onCreate.
        viewModel.onScreenResumed()
    }

    /**
     * The non-null cast throws an exception if the layout has no NavHostFragment under
     * nav_host_container.
     */
    private fun setupBottomNav(binding: ActivityMainBinding) {
        val navController = (supportFragmentManager.findFragmentById(
            R.id.nav_host_container
        ) as NavHostFragment).navController
        // After this call, selecting a menu item navigates to the destination with the same id.
        // selectBottomTab depends on this to move between screens by setting selectedItemId.
        binding.bottomNav.setupWithNavController(navController)
    }

    /**
     * The key matches the one written by createIntent, and every value in that bundle is a String.
     * A normal launch without the extra forwards nothing.
     */
    private fun handleIntentBundle(binding: ActivityMainBinding) {
        setupBottomNav(binding)
        intent?.extras?.getBundle("MAIN_ACTIVITY_BUNDLE")?.let { bundle ->
            viewModel.handleBundle(bundle)
        }
    }

    private fun observeDeepLinks(binding: ActivityMainBinding) {
        // Only opened notifications that carry a launch URL are forwarded. The view model turns
        // the parsed Uri into any follow-up event.
        OneSignal.setNotificationOpenedHandler { notification ->
            notification.notification?.launchURL?.let { url ->
                viewModel.onNotificationUri(Uri.parse(url))
            }
        }
    }

    /**
     * Only successful conversion data is passed on, and the other three callbacks do nothing. This
     * runs once for each RegisterAttribution event, so every such event registers another
     * listener.
     */
    private fun registerConversionListener2() {
        AppsFlyerLib.getInstance()
            .registerConversionListener(this, object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                    viewModel.onConversionData(data)
                }

                override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                }

                override fun onAttributionFailure(error: String?) {
                }

                override fun onConversionDataFail(error: String?) {
                }
            })
    }

    /**
     * This is a suspend function because some branches wait 500 ms. It runs inside the event
     * collector, so the next event is not processed, and the current one is not reported as
     * handled, until it returns.
     */
    private suspend fun handleDeepLink(binding: ActivityMainBinding, deepLink: DeepLink) {
        val screenType = deepLink.screenType
        when (screenType) {
            // Squad links go back through the view model instead of opening directly. It can
            // answer with OpenSquad or JoinSquad.
            ScreenType.SQUAD_CHAT,
            ScreenType.SQUAD_ACTIVITY,
            ScreenType.SQUAD_DETAIL -> {
                viewModel.openSquadFromDeepLink(deepLink)
            }

            ScreenType.SHOP -> {
                startActivity(ShopActivity.createIntent(this))
            }

            ScreenType.GAMES -> {
                selectBottomTab(binding, R.id.games)
            }

            ScreenType.FRIENDS -> {
                selectBottomTab(binding, R.id.friends)
            }

            ScreenType.SQUADS -> {
                // When an id is present, squadDetailScreen(SQUADS) gives null, so the detail
                // screen opens without a preselected section. An empty id only switches to the
                // squad tab.
                if (deepLink.id.isNotEmpty()) {
                    startActivity(
                        SquadDetailActivity.newIntent(
                            context = this,
                            squadId = deepLink.id,
                            screen = squadDetailScreen(screenType)
                        )
                    )
                } else {
                    selectBottomTab(binding, R.id.squad)
                }
            }

            ScreenType.LEADERBOARDS -> {
                selectBottomTab(binding, R.id.leaderboard)
            }

            ScreenType.PRIVATE_PROFILE -> {
                selectBottomTab(binding, R.id.profile)
            }

            ScreenType.PUBLIC_PROFILE -> {
                // The pause also holds up the event collector for those 500 ms.
                delay(500)
                DeepLinkDialogFactory
                    .create(deepLink.id, LinkSource.DEEPLINK)
                    .apply {
                        show(supportFragmentManager, tag)
                    }
            }

            ScreenType.PROFILE_STATS -> {
                // The tab is switched first and the view model is told after the pause. The same
                // pattern is used for AVATAR and PROFILE_DRESSING.
                selectBottomTab(binding, R.id.profile)
                delay(500)
                viewModel.openProfileStats()
            }

            ScreenType.AVATAR -> {
                selectBottomTab(binding, R.id.profile)
                delay(500)
                viewModel.openAvatar()
            }

            ScreenType.PROFILE_DRESSING -> {
                selectBottomTab(binding, R.id.profile)
                delay(500)
                viewModel.openProfileDressing()
            }

            ScreenType.FRIEND_CODE -> {
                delay(500)
                // A friend-code link always shows the error dialog, whatever id it carries.
                DeepLinkErrorDialog().apply {
                    show(supportFragmentManager, tag)
                }
            }

            else -> {}
        }
    }

    private fun observeState(binding: ActivityMainBinding) {
        observeDeepLinks(binding)
        lifecycleScope.launch {
            // The collection is cancelled when the activity falls below STARTED and restarts when
            // it returns. Any event still in the list at that point is delivered again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { events ->
                    // Only the first pending event is handled; it is reported back once processed.
                    val state = events.firstOrNull() ?: return@collect

                    when (state) {
                        is UiEvent.BottomNavVisibility -> binding.bottomNav.visibility =
                            if (state.isVisible) View.VISIBLE else View.GONE

                        UiEvent.OpenOnboarding -> {
                            val intent = OnBoardingActivity.createIntent(this@MainActivity, trackOnboardingAppear = true)
                            // The result comes back through activityResultLauncher, which either
                            // notifies the view model or finishes this activity.
                            activityResultLauncher.launch(intent)
                            // Passing zero for both animations makes the onboarding screen appear
                            // without a transition.
                            overridePendingTransition(0, 0)
                        }

                        UiEvent.AddFriendPopup -> {
                            showPopUpMessage(
                                binding,
                                getString(R.string.add_friend_popup_message)
                            )
                        }

                        is UiEvent.ErrorInfo -> {
                            showPopUpMessage(
                                binding,
                                when (state.InfoType) {
                                    ActivityViewModel.InfoType.ADD_FRIEND_ERROR_LEAGUE -> getString(
                                        R.string.add_friend_error
                                    )

                                    ActivityViewModel.InfoType.UNKNOWN_ERROR -> getString(
                                        R.string.common_error_message
                                    )
                                }
                            )
                        }

                        UiEvent.AddSquadPopup -> {
                            showPopUpMessage(
                                binding,
                                getString(R.string.add_squad_popup_message)
                            )
                        }

                        UiEvent.RegisterAttribution -> registerConversionListener2()
                        is UiEvent.ShowMessage -> {
                            showPopUpMessage(
                                binding,
                                state.message
                            )
                        }

                        is UiEvent.ShowInfoDialog -> {
                            InfoDialogFragment().apply {
                                show(
                                    supportFragmentManager,
                                    tag
                                )
                            }
                        }

                        UiEvent.RequestReview -> requestReview()

                        is UiEvent.ShowWeeklySummary -> {
                            startActivity(
                                WeeklySummaryActivity.createIntent(
                                    this@MainActivity,
                                    ranking = state.ranking,
                                    origin = "automatic"
                                )
                            )
                        }

                        UiEvent.ShowTimeout -> {
                            startActivity(
                                TimeoutActivity.createIntent(this@MainActivity)
                            )
                        }

                        is UiEvent.ShowVersionOutdated -> startActivity(
                            VersionOutdatedActivity.createIntent(
                                this@MainActivity,
                                state.versionInfo
                            )
                        )

                        is UiEvent.SetProfileBadge -> {
                            if (state.showBadge) {
                                // getOrCreateBadge reuses an existing badge, so repeating a true
                                // event does not stack badges.
                                binding.bottomNav.getOrCreateBadge(R.id.profile).apply {
                                    backgroundColor =
                                        ContextCompat.getColor(
                                            this@MainActivity, R.color.selmenixPurple
                                        )
                                }
                            } else {
                                binding.bottomNav.removeBadge(R.id.profile)
                            }
                        }

                        is UiEvent.ShowOtp -> {
                            startActivity(
                                OTPActivity.createIntent(
                                    this@MainActivity,
                                    source = OtpSource.DEFAULT,
                                    rewardType = null
                                )
                            )
                        }

                        UiEvent.RestartApp -> {
                            // An empty map still adds an empty bundle under MAIN_ACTIVITY_BUNDLE,
                            // so the new instance's handleBundle receives a bundle with no keys.
                            val intent = createIntent(this@MainActivity, emptyMap()).apply {
                                // CLEAR_TASK together with NEW_TASK removes every activity in the
                                // task, this one included, before the fresh MainActivity starts.
                                flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                        }

                        is UiEvent.DeepLinkEvent -> {
                            // Because this call suspends, delayed deep links are reported as
                            // handled only after their follow-up action has run.
                            handleDeepLink(binding, state.deepLink)
                        }

                        is UiEvent.OpenSquad -> {
                            openSquadDetail(state.deepLink)
                        }

                        is UiEvent.JoinSquad -> {
                            JoinSquadBottomSheet.newInstance(state.deepLink.id).apply {
                                dismissListener(object : SheetDismissListener {
                                    // Opening the squad is delayed until the sheet calls refresh.
                                    // A plain dismissal does nothing.
                                    override fun refresh() {
                                        openSquadDetail(state.deepLink)
                                    }

                                    override fun onDismiss() {
                                    }
                                })
                                show(supportFragmentManager, tag)
                            }
                        }

                        else -> return@collect
                    }
                    // The handled event is reported back right after the action, even when that
                    // action only started another activity.
                    viewModel.onUiEventHandled(state)
                }
            }
        }
    }

    private fun requestReview() {
        // The review flow has two asynchronous steps: first ReviewInfo is fetched, then the flow
        // is launched with it. When the first step fails, nothing happens.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(
                    this, reviewInfo!!
                )
                // The launch result is not used. Code after this point cannot tell whether a
                // review was shown.
                flow.addOnCompleteListener {}
            }
        }
    }

    /**
     * The section to open comes from the link's screen type. For example, SQUAD_CHAT opens the
     * chat, and SQUAD_DETAIL opens the default view.
     */
    private fun openSquadDetail(deepLink: DeepLink) {
        startActivity(
            SquadDetailActivity.newIntent(
                context = this,
                squadId = deepLink.id,
                screen = squadDetailScreen(deepLink.screenType)
            )
        )
    }

    /**
     * This returns null for every type except the two squad sections. For example, SQUAD_DETAIL
     * and SQUADS both give null.
     */
    private fun squadDetailScreen(screenType: ScreenType): SquadDetailScreenType? = when (screenType) {
        ScreenType.SQUAD_CHAT -> SquadDetailScreenType.Chat
        ScreenType.SQUAD_ACTIVITY -> SquadDetailScreenType.Activity
        else -> null
    }

    private fun selectBottomTab(binding: ActivityMainBinding, id: Int) {
        // This takes the same navigation path as a user tapping the tab, because setupBottomNav
        // linked the bar to the navigation controller.
        binding.bottomNav.selectedItemId = id
    }

    private fun showPopUpMessage(binding: ActivityMainBinding, text: String) {
        // All messages share one popup view, so a new message replaces the text of one that is
        // still visible.
        binding.apply {
            popUpText.text = text
            popUpView.showWithAnimation()
        }
    }

    /**
     * This is registered as a property initializer, so it exists before the activity reaches
     * STARTED, which registerForActivityResult requires. Any result other than RESULT_OK finishes
     * MainActivity, and leaving onboarding with back produces such a result.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onActivityResultOk()
        } else {
            finish()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            notifPath: Map<String, Any>
        ): Intent {
            // Every value is stored with toString. For example, mapOf("id" to 42) puts the string
            // "42" under key "id", which handleIntentBundle later reads back from the same extra.
            return Intent(context, MainActivity::class.java).apply {
                val bundle = Bundle().apply {
                    notifPath.forEach { putString(it.key, it.value.toString()) }
                }
                putExtra("MAIN_ACTIVITY_BUNDLE", bundle)
            }
        }
    }

}
