package com.selmenix.features.feed.detail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import org.junit.After
import org.junit.Assert.assertFalse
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

/** A post opens its detail with its comments; a vote and a comment are sent and shown; a blank comment is not sent. */
@RunWith(RobolectricTestRunner::class)
class FeedDetailsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*storedData("UserMeAndroid", "FeedDetailsAndroidQuery", "FeedsCommentAndroid", "FeedCommentAndroid",
                "FeedInteractionAndroid", "FeedInteractionDeleteAndroid"))
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** The detail's view model as the app's view-model map (ViewModelCImpl) builds it for the route's arguments. */
    private fun detailViewModel(postId: String): FeedDetailsViewModel {
        val ctx = signedInApp()
        val c = ctx.component
        val feedApi = app.feed5.FeedRepository(c.graphQlClientProvider.get(), app.feed.ui4.GameMapper(app.match.MatchMapper()))
        val stats = app.feed.ui3.FeedStatsUiStateConverter()
        val items = app.feed.ui4.FeedItemUiModelConverter(ctx, app.feed.ui4.LorroLixResultConverter())
        val feedManager = c.feedDataSourceProvider.get().feedPagingManager
        val factory = object : FeedDetailViewModel.Factory {
            override fun create(feedId: String, commentId: String?, focusCommentId: String?, scope: kotlinx.coroutines.CoroutineScope) =
                FeedDetailViewModel(object : FeedDetailRepository.Factory {
                    override fun create(feedId: String, sourceId: String?, scope: kotlinx.coroutines.CoroutineScope) =
                        FeedDetailRepository(scope, feedId, feedApi)
                }, feedApi, stats, scope, feedId, commentId, focusCommentId, feedManager, app.feed6.VoteSubmitter())
        }
        return FeedDetailsViewModel(ctx, SavedStateHandle(mapOf("id" to postId, "openKeyboard" to false, "fullScreen" to false)),
            c.userManagerProvider.get(),
            app.feed.ui3.CommentConverterHolder(app.feed.ui3.CommentUiStateConverter(ctx, app.feed.ui3.FeedStatsUiStateConverter(), app.feed.ui4.MentionTextParser)),
            c.sharedPrefsStoreProvider.get(),
            app.feed.ui3.FeedUiStateConverter(ctx, app.feed.ui4.FeedContentMapper(ctx, app.feed.ui4.OutcomeUiMapper(ctx), app.feed.ui4.MentionParser),
                stats, items, app.feed.ui4.LorroLixMapper(app.betting2.LiveScoreLabelBuilder(ctx), app.feed.ui4.LorroLixResultConverter())),
            factory, moderation2.CommentMenuBuilder(c.userManagerProvider.get(), app.lifecycle.StringResolver(ctx)),
            c.feedTrackerProvider.get(), c.profileManager.get(), items, app.feed.ui4.MentionParser)
    }

    @Test
    fun postShowsItsCommentsAndSendsVotesAndComments() {
        val model = detailViewModel("P1")
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { this.screen = it }
        screen.get().setContent {
            model.BindLifecycle()
            FeedDetailsScreen(navigator = EmptyDestinationsNavigator, model = model)
        }
        val activity = screen.get()
        idleMainLooperUntil { "Lions by two goals" in composeTexts(activity) && "Ana" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "A draw, surely" in composeTexts(activity) && "▲ 12" in composeTexts(activity))

        clickComposeText(activity, "▲ 12")
        idleMainLooperUntil { "▲ 13" in composeTexts(activity) }

        // A blank comment is not sent: the server would answer any comment with its "Great match" row.
        model.uiStateFlow.value.textState.text.setTextAndPlaceCursorAtEnd("   ")
        clickComposeText(activity, "Send")
        idleMainLooperUntil(1_500) { false }
        assertFalse("Great match" in composeTexts(activity))

        model.uiStateFlow.value.textState.text.setTextAndPlaceCursorAtEnd("Great match")
        clickComposeText(activity, "Send")
        idleMainLooperUntil { composeTexts(activity).count { it == "Great match" } == 1 && "Player" in composeTexts(activity) }
    }
}
