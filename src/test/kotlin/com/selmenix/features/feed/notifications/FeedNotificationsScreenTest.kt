/*
 * Renders FeedNotificationsScreen in a bare ComponentActivity with a hand-assembled view model,
 * against a server seeded with the stored user and notifications. The first test waits for a
 * notification's text and its author. The second marks notifications as read before the screen
 * loads, waits for a loaded, non-empty state and checks that every item is read. The navigator and
 * both lambdas do nothing, so no navigation leaves the screen.
 */
package com.selmenix.features.feed.notifications

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import server.storedData
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController

/** The feed notifications page lists the server's notifications (FeedNotificationsAndroid). */
@RunWith(RobolectricTestRunner::class)
class FeedNotificationsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*storedData("UserMeAndroid", "FeedNotificationsAndroid"))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** The view model as the app's view-model map (ViewModelCImpl) builds it. */
    private fun notificationsViewModel(): FeedNotificationsViewModel {
        // The signed-in app's component supplies the GraphQL client, prefs, auth store and user
        // manager used below.
        val ctx = signedInApp()
        val c = ctx.component
        val feedApi = app.feed5.FeedRepository(c.graphQlClientProvider.get(), app.feed.ui4.GameMapper(app.match.MatchMapper()))
        val stats = app.feed.ui3.FeedStatsUiStateConverter()
        val prefs = feed.FeedPrefs(c.sharedPrefsProvider.get())
        // This one readManager is passed both to FeedNotificationManager and to the view model.
        val readManager = feed.FeedNotificationsReadManager(prefs)
        return FeedNotificationsViewModel(ctx, c.authSharedPrefsStoreProvider.get(),
            app.feed.ui4.NotificationUiMapper(ctx, app.feed.ui4.FeedContentMapper(ctx, app.feed.ui4.OutcomeUiMapper(ctx), app.feed.ui4.MentionParser),
                app.feed.ui3.CommentUiStateConverter(ctx, stats, app.feed.ui4.MentionTextParser), stats, app.feed.ui4.MentionTextParser,
                app.feed.ui4.RelativeTimeFormatter(ctx), c.userManagerProvider.get()),
            feeddata.FeedNotificationManager(feedApi, readManager), readManager, prefs, stats, feedApi,
            moderation2.CommentMenuBuilder(c.userManagerProvider.get(), app.lifecycle.StringResolver(ctx)), c.userManagerProvider.get())
    }

    @Test
    fun notificationsPageListsItsItems() {
        val model = notificationsViewModel()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { this.screen = it }
        // BindLifecycle is called on the model inside the composition, and the same model is then
        // handed to the screen.
        screen.get().setContent { FeedNotificationsScreen(EmptyDestinationsNavigator, {}, {}, model.also { it.BindLifecycle() }) }
        val activity = screen.get()
        // Waits only for "Nice call"; the assertion then also requires the author "Ana".
        idleMainLooperUntil { "Nice call" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Nice call" in composeTexts(activity) && "Ana" in composeTexts(activity))
    }

    @Test
    fun notificationsReadAfterTheirLastActivityShowAsRead() {
        val model = notificationsViewModel()
        // Read now, after the stored post's last comment (2026-12-14).
        runBlocking { model.feedNotificationsReadManager.updateLastNotificationReadDate() }
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { this.screen = it }
        screen.get().setContent { FeedNotificationsScreen(EmptyDestinationsNavigator, {}, {}, model.also { it.BindLifecycle() }) }
        // The wait reads the model's state instead of texts: loading must be over and the list
        // non-empty.
        idleMainLooperUntil { model.uiStateFlow.value.let { !it.isLoading && it.notifs.isNotEmpty() } }
        // all is true on an empty list, which is why the wait above requires notifications to be
        // present.
        assertTrue(model.uiStateFlow.value.notifs.toString(), model.uiStateFlow.value.notifs.all { it.isRead })
    }
}
