/*
 * Opens PublicProfileActivity through its intent factory, for player id "u-0002" with the Squad
 * origin. The server answers the player's info and the signed-in user's friend ids inline, and the
 * test waits until the Compose tree shows the player's name. The controller is kept in a field so
 * that stop() closes it and clears Koin.
 */
package com.selmenix.profile.user.publicuser

import app.tracking.ProfileOrigin
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startTestServer
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil

/** Opening a player's profile (squad members, leaderboard rows, chat) loads that player and shows their name. */
@RunWith(RobolectricTestRunner::class)
class PublicProfileActivityTest {
    companion object {
        /**
         * Both answers are inline JSON keyed by operation name. The user answer's publicId matches
         * the id the intent carries, and its name is the text the test waits for.
         */
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UserInfosAndroid" to """{"user":{"__typename":"User","supportedTeam":null,"publicId":"u-0002","telsaTo":false,"name":"Bruno Diaz","bankroll":"5000","xp":10,"nextLevelXp":100,"boosts":0,"diamonds":3,"winRate":55,"betsCount":12,"level":9,"squadsCount":0,"division":2,"friendsCount":4,"bestRank":null,"betsWonCount":6,"avatar2d":null,"createdAt":"2026-01-01","cardsCount":0,"phone":null,"friends":[],"assets":[],"squads":[],"newCards":[],"referredCount":0,"league":{"id":"1"},"rankings":[],"leaderboardRankingsArchives":[],"bets":[],"stats":[],"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}}""",
                "UserMeFriendsIdsAndroid" to """{"userMe":{"__typename":"User","friends":[]}}""",
            )
        }
    }

    /**
     * Typed to the activity, since only this one screen is ever built.
     */
    private var screen: ActivityController<PublicProfileActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsThePlayersName() {
        val app = RuntimeEnvironment.getApplication()
        // The id must match the server's publicId "u-0002"; the origin is only carried along.
        val intent = PublicProfileActivity.IntentFactory.createIntent(app, "u-0002", ProfileOrigin.Squad)
        val activity = Robolectric.buildActivity(PublicProfileActivity::class.java, intent).setup().also { screen = it }.get()
        // Kept outside the wait, so the assertion message shows the last texts read.
        var texts = emptyList<String>()
        idleMainLooperUntil { texts = composeTexts(activity); "Bruno Diaz" in texts }
        assertTrue(texts.toString(), "Bruno Diaz" in texts)
    }
}
