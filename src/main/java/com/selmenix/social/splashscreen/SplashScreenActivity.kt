/*
 * Splash entry point that feeds whatever opened the app into SplashViewModel and then routes on
 * its state; sources are intent extras, OneSignal data, intent links and AppsFlyer deep links.
 * Main starts MainActivity in a fresh task with the opened path; Onboarding starts video
 * onboarding in the US or Canada, else the standard onboarding. The result launchers chain
 * screens: an OK from video onboarding opens standard onboarding, an OK from that opens
 * MainActivity, and any other result finishes the splash. onCreate registers the handlers and
 * state observer before calling viewModel.initialize.
 */
package com.selmenix.social.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.selmenix.onboarding.OnBoardingActivity
import com.selmenix.onboarding.video.VideoOnboardingActivity
import com.selmenix.social.MainActivity
import com.onesignal.OneSignal
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import gc.SplashScreenBinding
import ic.SplashViewModel
import java.util.Locale
import logging.LogWriter
import org.json.JSONObject
import analytics.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import r9.LocaleUtils

class SplashScreenActivity : AppCompatActivity() {

    private val viewModel by viewModel<SplashViewModel>()

    /**
     * Launchers are property initializers so they are registered before the activity starts, as
     * registerForActivityResult requires; onboardingLauncher's results go to onMainResult.
     */
    private val onboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onMainResult(this, it)
    }
    private val videoOnboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onOnboardingResult(this, it)
    }

    private fun setupOneSignal(binding: SplashScreenBinding) {
        OneSignal.setNotificationWillShowInForegroundHandler {
            acceptOneSignalPrompt(it)
        }

        // Runs after observeState in onCreate, so intent extras and data have already been handed
        // to the view model.
        viewModel.initialize()
    }

    private fun acceptOneSignalPrompt(it: OSNotificationReceivedEvent) {
        // Completing with the received notification tells OneSignal to display it even while the
        // app is in the foreground.
        it.complete(it.notification)
    }

    private fun isNorthAmerica(): Boolean {
        val country = r9.LocaleUtils.currentCountry(this)
        // CANADA and CANADA_FRENCH share the country code "CA", so only "US" or "CA" return true;
        // "FR" returns false.
        return country == Locale.US.country
                || country == Locale.CANADA.country || country == Locale.CANADA_FRENCH.country
    }

    private fun handleAppsFlyerDeepLink() {
        // AppsFlyer calls this back later; only results carrying a deepLinkValue reach the view
        // model.
        AppsFlyerLib.getInstance().subscribeForDeepLink {
            onDeepLinkResult(this, it)
        }

        // Handle possible default deeplinks outside of the AppsFlyerLib deeplink callback
        intent?.data?.let {
            LogWriter.tagged("NOTIFICATIONS_DEEPLINK").log("Default deeplink outside of the appsflyer callback")
            viewModel.onDeepLink(it)
        }
    }

    private fun onDeepLinkResult(activity: SplashScreenActivity, it: com.appsflyer.deeplink.DeepLinkResult) {
        it.deepLink.deepLinkValue?.let { dpValue ->
            LogWriter.tagged("NOTIFICATIONS_DEEPLINK").log("AppsFlyerLib deeplink")
            activity.viewModel.onAppsFlyerDeepLink(dpValue)
        }
    }

    private fun handleNotificationIntent() {
        // Firebase
        intent.extras?.let { bundle ->
            // Log Analytics message
            if (bundle.getString("analytics_label") != null) {
                // The label is logged only when present; the extras are forwarded either way.
                AppLogger.logEvent("open_notif",
                    mapOf("analytics_label" to bundle.getString("analytics_label").orEmpty())
                )
            }
            LogWriter.tagged("NOTIFICATIONS_DEEPLINK").log("Firebase and Pubnub notification opening")
            viewModel.onNotificationExtras(bundle)
        }
        // OneSignal
        OneSignal.setNotificationOpenedHandler {
            onOneSignalNotificationOpened(this, it)
        }
    }

    private fun onOneSignalNotificationOpened(activity: SplashScreenActivity, it: OSNotificationOpenedResult) {
        LogWriter.tagged("NOTIFICATIONS_DEEPLINK")
            .log("One Signal notification opening")
        (it.notification?.additionalData ?: JSONObject()).apply {
            try {
                if (this.has("analytics_label"))
                    AppLogger.logEvent("open_notif",
                        mapOf("analytics_label" to this.getString("analytics_label")))
                activity.viewModel.onOneSignalData(this)
            } catch (e: Exception) {
                LogWriter.logException(e)
            }
        }
    }

    private fun onOnboardingResult(activity: SplashScreenActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // false here versus true in onStateChanged; a successful result from this launch comes
            // back through onMainResult.
            val intent = OnBoardingActivity.createIntent(activity, false)
            activity.onboardingLauncher.launch(intent)
        } else {
            activity.finish()
        }
    }

    private fun onMainResult(activity: SplashScreenActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // An empty map, so no opened path is passed on after onboarding.
            val intent = MainActivity.createIntent(activity, mapOf())
            // CLEAR_TASK with NEW_TASK empties the task, so Back from main does not return to the
            // splash; overridePendingTransition(0, 0) removes the switch animation.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        } else {
            activity.finish()
        }
    }

    private fun observeState(binding: SplashScreenBinding) {
        handleNotificationIntent()
        handleAppsFlyerDeepLink()

        viewModel.state.observe(this) {
            onStateChanged(this, it)
        }
    }

    private fun onStateChanged(activity: SplashScreenActivity, state: SplashViewModel.State) {
        // States other than Main and Onboarding are ignored.
        if (state == SplashViewModel.State.Main) {
            val intent = MainActivity.createIntent(activity, activity.openedPath())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        } else if (state == SplashViewModel.State.Onboarding) {
            if (activity.isNorthAmerica()) {
                val intent = VideoOnboardingActivity.createIntent(activity)
                activity.videoOnboardingLauncher.launch(intent)
            } else {
                val intent = OnBoardingActivity.createIntent(activity, true)
                activity.onboardingLauncher.launch(intent)
            }

        }
    }

    /**
     * What opened the app, handed on to main's bundle, which opens its "screen" and "id": a deep link's host and
     * last segment (as main reads a notification's link), else the notification's extras.
     */
    private fun openedPath(): Map<String, Any> {
        // A deep link wins over notification extras; e.g. a link with host profile and path /u/42
        // gives screen=profile and id=42, and a missing host or segment just drops that key.
        viewModel.deepLink?.let { uri ->
            return listOfNotNull(uri.host?.let { "screen" to it }, uri.lastPathSegment?.let { "id" to it }).toMap()
        }
        val extras = viewModel.notificationExtras ?: return mapOf()
        // Extras whose value is null are skipped, since the map holds only non-null values.
        return extras.keySet().mapNotNull { key -> extras.get(key)?.let { key to it } }.toMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        val binding = SplashScreenBinding.inflate(layoutInflater)

        observeState(binding)
        setupOneSignal(binding)

        setContentView(binding.root)
    }
}
