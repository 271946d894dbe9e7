package com.selmenix.features.home.ui

import androidx.lifecycle.ProcessLifecycleOwner
import app.data.PreferencesStore
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.startStoredServer
import start.windowViews

/** The Compose main screen's start-up steps: a stored user with a pending challenge invitation sees it in home's sheet. */
@RunWith(RobolectricTestRunner::class)
class HomeInvitationSheetTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aPendingInvitationShowsOnHome() {
        val app = signedInApp()
        // The token was stored before the start (the launch state reads it when the app starts).
        runBlocking { app.component.launchControllerProvider.get().refreshBetEnabled() }
        // A user past the tutorial who saw today's club offer (the store outlives a test: an earlier onboarding may have set it).
        runBlocking { PreferencesStore(app, Json).apply { clearOnboarding(); clearSelvaTia() } }
        // The app is in front (Robolectric runs no manifest provider, so ProcessLifecycleOwner reports nothing).
        app.component.appLifecycleObserverProvider.get().onResume(ProcessLifecycleOwner.get())
        ShadowChoreographer.setPaused(true)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stored user has one pending request (GetDranoVioReceivedInvitations: "Office Cup").
        val title = app.getString(R.string.private_challenge_invite_received_sheet_title)
        var texts = emptyList<String>()
        idleMainLooperUntil { texts = composeTexts(windowViews()); title in texts }
        assertTrue(texts.toString(), title in texts && "Office Cup" in texts)
    }
}
