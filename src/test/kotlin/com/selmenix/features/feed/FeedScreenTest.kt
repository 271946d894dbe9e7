package com.selmenix.features.feed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController

/** The feed tab lists the server's posts (FeedAndroid), with the view model the app's view-model map builds; an author opens its profile. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*storedData("UserMeAndroid", "FeedAndroid", "FeedNotificationsAndroid"))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** The feed's view model as the app's view-model map (ViewModelCImpl) builds it. */
    private fun feedViewModel(): FeedViewModel {
        val ctx = signedInApp()
        val c = ctx.component
        val feedApi = app.feed5.FeedRepository(c.graphQlClientProvider.get(), app.feed.ui4.GameMapper(app.match.MatchMapper()))
        val stats = app.feed.ui3.FeedStatsUiStateConverter()
        val prefs = feed.FeedPrefs(c.sharedPrefsProvider.get())
        val readManager = feed.FeedNotificationsReadManager(prefs)
        return FeedViewModel(ctx, c.sharedPrefsStoreProvider.get(), c.feedDataSourceProvider.get(),
            app.feed.ui4.FeedListMapper(ctx, app.feed.ui4.FeedContentMapper(ctx, app.feed.ui4.OutcomeUiMapper(ctx), app.feed.ui4.MentionParser),
                stats, app.feed.ui3.CommentUiStateConverter(ctx, stats, app.feed.ui4.MentionTextParser), c.appContextHolder,
                app.feed.ui4.RelativeTimeFormatter(ctx), app.feed.ui4.FeedItemUiModelConverter(ctx, app.feed.ui4.LorroLixResultConverter()),
                app.feed.ui4.LorroLixMapper(app.betting2.LiveScoreLabelBuilder(ctx), app.feed.ui4.LorroLixResultConverter())),
            c.userManagerProvider.get(), feed.FeedDiscoveryPrefs(c.sharedPrefsProvider.get()),
            feed.FeedDotController(prefs, app.game.BooleanStateHolder()), app.deeplink2.DeeplinkNavigator(ctx, c.manualDeeplinkProvider.get()),
            readManager, feeddata.FeedNotificationManager(feedApi, readManager), c.feedTrackerProvider.get(), app.game.EventFlowHolder(),
            app.feed.ui4.NoFriendsViewStateProvider(prefs, c.userManagerProvider.get()), c.deeplinkRouter.get(),
            { store, userId -> FeedInteractor(store, feedApi, stats, app.feed6.VoteSubmitter(), c.userManagerProvider.get(),
                moderation2.CommentMenuBuilder(c.userManagerProvider.get(), app.lifecycle.StringResolver(ctx)), userId) })
    }

    @Test
    fun feedListsTheServersPosts() {
        val model = feedViewModel()
        val openedProfiles = mutableListOf<String>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { this.screen = it }
        screen.get().setContent {
            BindFeedNavigation(EmptyDestinationsNavigator, {}, { openedProfiles += it }, {}, {}, { _, _ -> }, model.also { it.BindLifecycle() })
        }
        val activity = screen.get()
        idleMainLooperUntil { "Who wins tonight?" in composeTexts(activity) && "Lions are on a run" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), listOf("Who wins tonight?", "Lions are on a run", "Ana", "Ben").all { it in composeTexts(activity) })

        // Another user's name opens that user's public profile.
        clickComposeText(activity, "Ana")
        idleMainLooperUntil { openedProfiles == listOf("u-ana") }
        assertEquals(listOf("u-ana"), openedProfiles)
    }
}
