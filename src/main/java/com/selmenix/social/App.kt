package com.selmenix.social

import androidx.lifecycle.ProcessLifecycleOwner
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.selmenix.friends.friendsModule
import com.selmenix.games.gamesModule
import com.selmenix.leaderboard.leaderboardModule
import com.selmenix.onboarding.onboardingModule
import com.selmenix.otp.otpModule
import com.selmenix.settings.settingsModule
import com.selmenix.profile.profileModule
import com.selmenix.squad.squadModule
import com.selmenix.weeklysummary.weeklySummaryModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import dependencies.homeModule
import unnamed.StringLookup

/**
 * The Application of the manifest. SocialApplicationBase builds the singleton component and
 * injects this class; Koin is started next with the modules the activities resolve from.
 */
class App : SocialApplicationBase() {

    lateinit var socialStateHolder: SocialStateHolder

    val component: AppComponent
        get() = generatedComponent() as AppComponent

    override fun onCreate() {
        super.onCreate()
        // Crash reporting: UserSync and SharedPrefs read Bugsnag's client, and nothing else starts it. No project
        // key is known, so it starts with no release stage enabled: no report is delivered.
        Bugsnag.start(this, Configuration("0".repeat(32)).apply { enabledReleaseStages = emptySet() })
        h0.AppInjector.injector = component
        StringLookup.appContext = this
        startKoin {
            androidContext(this@App)
            modules(startModule, onboardingModule, otpModule, gamesModule, leaderboardModule, friendsModule,
                weeklySummaryModule, squadModule, profileModule, settingsModule, homeModule)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeCycleListener())
        ProcessLifecycleOwner.get().lifecycle.addObserver(component.appLifecycleObserverProvider.get())
        MainScope().launch(block = DelayedFlagCoroutine(socialStateHolder))
    }
}
