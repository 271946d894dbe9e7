/*
 * Opens SquadDetailActivity for squad SQ1 against a RecordingServerRule whose responses are
 * written inline, except UserMeAndroid, which comes from stored data. It checks the detail's view
 * models, its Compose add-friends sheet and the fragment pages reached by navigating the
 * activity's NavHostFragment directly. Every test starts with openDetail, which pauses frames,
 * signs in and refreshes squads before building the activity. The server records request bodies,
 * which the leave test counts, and stop closes the screen and stops Koin after each test.
 */
package com.selmenix.squad.detail

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R
import com.selmenix.squad.detail.league.SquadLeagueLeaderboardViewModel
import com.selmenix.squad.settings.SquadSettingsFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.RecordingServerRule
import server.storedData
import start.clickComposeText
import start.composeTexts
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp

/** A squad's detail shows its name, its Ranking page lists the members the server ranks, its members page lists them, its settings show each member's avatar, its owner's Add friends sheet offers a friend an Add, and its settings' Leave leaves it. */
@RunWith(RobolectricTestRunner::class)
class SquadDetailActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = false) {
            // The join response lists two members with null avatar2d and names the first as owner,
            // the users response lists only the owner, and the ranking gives the first member 42
            // league points and the second null competition infos.
            arrayOf(
                *storedData("UserMeAndroid"),
                "UserInfosAndroid" to """{"user":{"__typename":"User","supportedTeam":null,"publicId":"u-0001","telsaTo":false,"name":"Player","bankroll":"1000","xp":0,"nextLevelXp":100,"boosts":0,"diamonds":20,"winRate":0,"betsCount":0,"level":1,"squadsCount":1,"division":1,"friendsCount":0,"bestRank":null,"betsWonCount":0,"avatar2d":null,"createdAt":"2026-01-01","cardsCount":0,"phone":null,"friends":[],"assets":[],"squads":[{"publicId":"SQ1","name":"Night Owls","usersCount":2,"avatar":null,"createdAt":"2026-01-01","users":[]}],"newCards":[],"referredCount":0,"league":{"id":"1"},"rankings":[],"leaderboardRankingsArchives":[],"bets":[],"stats":[],"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}}""",
                "JoinSquadWithReturnAndroid" to """{"squadJoin":{"__typename":"Squad","publicId":"SQ1","name":"Night Owls","usersCount":2,"createdAt":"2026-01-01","isInfluencer":false,"isPublic":false,"isOfficial":false,"isHide":false,"influencers":null,"webviewUrl":null,"theme":"Dark","lastMessageDatetime":null,"topRankedUsers":[],"lastWinner":[],"avatar":null,"users":[{"__typename":"UserSquad","color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z","isInfluencer":false,"user":{"__typename":"User","publicId":"u-0001","name":"Player","coins":"1000","avatar2d":null,"createdAt":"2026-01-01","isTroll":false,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"periodCompetitionInfos":null}},{"__typename":"UserSquad","color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z","isInfluencer":false,"user":{"__typename":"User","publicId":"u-0002","name":"Mate","coins":"1000","avatar2d":null,"createdAt":"2026-01-01","isTroll":false,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"periodCompetitionInfos":null}}],"owner":{"publicId":"u-0001"},"me":{"color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z"}}}""",
                "FetchSquadsUsersAndroid" to """{"squad":{"publicId":"SQ1","users":[{"__typename":"UserSquad","color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z","isInfluencer":false,"user":{"__typename":"User","publicId":"u-0001","name":"Player","coins":"1000","avatar2d":null,"createdAt":"2026-01-01","isTroll":false,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"periodCompetitionInfos":null}}],"owner":{"publicId":"u-0001"}}}""",
                "FetchFriendsAndroid" to """{"userMe":{"friends":[{"__typename":"User","publicId":"f-1","name":"Buddy","bankroll":"5000","xp":1,"winRate":50,"betsCount":3,"referredCount":0,"avatar2d":null,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"dranoVioRankings":[],"leaderboardRankingsArchives":[],"squads":[],"publicSquads":[],"diamonds":0,"newCards":[],"telsaTo":false,"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}]}}""",
                "FetchSquadsRankingUsersAndroid" to """{"squad":{"users":[{"user":{"__typename":"User","periodCompetitionInfos":{"leaguePoints":42,"periodCompetitionDivision":null},"avatar2d":null,"name":"Player","publicId":"u-0001"}},{"user":{"__typename":"User","periodCompetitionInfos":null,"avatar2d":null,"name":"Mate","publicId":"u-0002"}}]}}""",
            )
        }
    }

    /**
     * Set by openDetail and closed in stop.
     */
    private var screen: ActivityController<SquadDetailActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /**
     * The squads are refreshed under runBlocking so the repository holds SQ1 before the activity
     * is built with an intent for it.
     */
    private fun openDetail(): SquadDetailActivity {
        // The chat's loading placeholders shimmer without end: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        runBlocking { app.component.squadsRepositoryProvider.get().refreshSquads() }
        return Robolectric.buildActivity(SquadDetailActivity::class.java, SquadDetailActivity.newIntent(app, "SQ1", null)).setup().also { screen = it }.get()
    }

    @Test
    fun detailShowsTheSquadAndItsRankedMembers() {
        val activity = openDetail()
        // Asserted through the view models: in one JVM, a later test's Compose window may not recompose.
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single { it is SquadDetailFragment }
        // Read from the fragment's ViewModelStore under the default ViewModelProvider key, the
        // prefix plus the class's canonical name; null until the model exists.
        fun detail() = page.viewModelStore["androidx.lifecycle.ViewModelProvider.DefaultKey:" + SquadDetailViewModel::class.java.canonicalName] as SquadDetailViewModel?
        fun ranking() = (page.viewModelStore["SQ1"] as SquadLeagueLeaderboardViewModel?)?.uiStateFlow?.value?.ranking.orEmpty()
        // Loading must end before the toolbar title is read.
        idleMainLooperUntil { detail()?.uiStateFlow?.value?.isLoading == false }
        clickComposeText(activity, "Ranking")
        idleMainLooperUntil { ranking().any { it.name == "Mate" } }
        assertEquals("Night Owls", detail()!!.uiStateFlow.value.toolbarState.title)
        // The second member has null competition infos, so their points read as 0; the order
        // follows the ranking response.
        assertEquals(listOf("Player" to 42, "Mate" to 0), ranking().map { it.name to it.points })
    }

    @Test
    fun theOwnersAddFriendsSheetShowsAFriendsAddButtonByItsLabel() {
        val activity = openDetail()
        idleMainLooperUntil { "Add friends" in composeTexts(activity) }
        clickComposeText(activity, "Add friends")
        // The sheet's list, drawn last, scrolled past its header as a user would.
        idleMainLooperUntil { "Share the code" in composeTexts(activity) }
        // The last scrollable node is the sheet's list, and its ScrollBy action scrolls it 2000
        // pixels down so the friend's row gets composed.
        composeNodes(listOf(activity.window.decorView)).last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        idleMainLooperUntil { "Buddy" in composeTexts(activity) }
        // Add is matched as an exact text once the friend's name is shown.
        assertTrue(composeTexts(activity).toString(), "Add" in composeTexts(activity))
    }

    @Test
    fun theMembersPageListsTheSquadsMembers() {
        val activity = openDetail()
        // What a tap on the header's avatars does.
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(SquadDetailFragmentDirections.toSquadTeamFragment(squadId = "SQ1"))
        // Collects TextView texts depth first; other views add nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> view.children.flatMap { texts(it) }.toList()
            else -> emptyList()
        }
        fun members(): List<String> {
            // The page shown is the last fragment of the host's child manager; until its view and
            // list exist, there are no members.
            val list = host.childFragmentManager.fragments.last().view?.findViewById<RecyclerView>(R.id.rv_members) ?: return emptyList()
            // Exact 1080 by 1920 specs and a layout make the list bind its rows without a drawn
            // frame, since frames are paused.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return texts(list)
        }
        idleMainLooperUntil { "Player" in members() }
        assertTrue(members().toString(), "Player" in members())
    }

    @Test
    fun howItWorksDescribesTheStatus() {
        val activity = openDetail()
        // What the settings' how-it-works card does.
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        // Settings comes first because the how-it-works action is taken from that destination.
        host.navController.navigate(SquadDetailFragmentDirections.toSquadSettings(squadId = "SQ1"))
        host.navController.navigate(SquadSettingsFragmentDirections.toHiw())
        idleMainLooperUntil { "Status" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Your status grows with your activity in the squad" in composeTexts(activity))
    }

    @Test
    fun theSettingsShowEachMembersAvatarEvenWhenTheyShareOne() {
        val activity = openDetail()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(SquadDetailFragmentDirections.toSquadSettings(squadId = "SQ1"))
        // Both members have the default avatar.
        fun team() = activity.findViewById<RecyclerView>(R.id.rv_squad_team)?.adapter?.itemCount ?: 0
        idleMainLooperUntil { team() > 0 }
        // Two rows for the join response's two members, although both avatars are null.
        assertEquals(2, team())
    }

    @Test
    fun confirmingLeaveInTheSettingsLeavesTheSquad() {
        val activity = openDetail()
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        host.navController.navigate(SquadDetailFragmentDirections.toSquadSettings(squadId = "SQ1"))
        fun leave() = activity.findViewById<View>(R.id.btn_leave)
        // performClick does nothing until a listener is set, so the test waits for one.
        idleMainLooperUntil { leave()?.hasOnClickListeners() == true }
        leave()!!.performClick()
        // The plain dialog of a private squad, over the settings page.
        fun ok() = (host.childFragmentManager.fragments.last().childFragmentManager.fragments.lastOrNull() as? DialogFragment)?.view?.findViewById<View>(R.id.btn_ok)
        idleMainLooperUntil { ok() != null }
        ok()!!.performClick()
        idleMainLooperUntil { activity.isFinishing }
        // Exactly one recorded body names both LeaveSquadAndroid and SQ1, so the leave was sent
        // once.
        assertEquals(1, server.bodies.count { "LeaveSquadAndroid" in it && "SQ1" in it })
    }
}
