package com.selmenix.social

import androidx.lifecycle.ProcessLifecycleOwner
import com.selmenix.friends.friendsModule
import com.selmenix.games.gamesModule
import com.selmenix.leaderboard.leaderboardModule
import com.selmenix.onboarding.onboardingModule
import com.selmenix.otp.otpModule
import com.selmenix.squad.squadModule
import com.selmenix.weeklysummary.weeklySummaryModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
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
        h0.AppInjector.injector = component
        StringLookup.appContext = this
        startKoin {
            androidContext(this@App)
            modules(startModule, onboardingModule, otpModule, gamesModule, leaderboardModule, friendsModule,
                weeklySummaryModule, squadModule)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeCycleListener())
        ProcessLifecycleOwner.get().lifecycle.addObserver(component.appLifecycleObserverProvider.get())
        MainScope().launch(block = DelayedFlagCoroutine(socialStateHolder))
    }
}
