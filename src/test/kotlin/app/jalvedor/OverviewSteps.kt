package app.jalvedor

import androidx.compose.ui.semantics.SemanticsActions
import app.challenge3.UserBet
import com.selmenix.social.AppComponent
import kotlinx.coroutines.flow.StateFlow
import start.click
import start.composeNodes
import start.description
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.texts
import start.touch

/** The stored user, signed in and fetched, and the day's games fetched (Nice - Monaco, g-104, among them). */
fun fetchUserAndGames(): AppComponent {
    val component = signedInAppWithUser().component
    val games = component.gamesRepositoryProvider.get()
    games.refresh()
    idleMainLooperUntil { games.getCachedGames().any { it.id == "g-104" } }
    return component
}

/** On game [id]'s card (g-104's overview), picks Nice (home) at 2.4. A touch before the card has taken its first layout's gestures is lost: touched again then. */
fun pickHome(bets: StateFlow<List<UserBet>>, id: String = "g-104") {
    idleMainLooperUntil { composeNodes().any { "x2.40" in it.texts() } }
    repeat(3) {
        if (bets.value.none { it.id == id }) {
            touch(composeNodes().first { "x2.40" in it.texts() })
            idleMainLooperUntil(3_000) { bets.value.any { it.id == id } }
        }
    }
}

/** On g-104's overview: picks Nice (home), raises the stake with the keyboard's +, saves and confirms in the sheet; returns the stake saved. */
fun placeHomeBet(bets: StateFlow<List<UserBet>>): Long {
    pickHome(bets)
    idleMainLooperUntil { composeNodes().any { it.description() == "g-104Add" } }
    composeNodes().first { it.description() == "g-104Add" }.click()
    idleMainLooperUntil { bets.value.first { it.id == "g-104" }.stake > 0 }
    val stake = bets.value.first { it.id == "g-104" }.stake
    // The keyboard's Save (a text in a clickable row), then the sheet's
    composeNodes().first { "Save" in it.texts() && SemanticsActions.OnClick !in it.config }.click()
    idleMainLooperUntil { composeNodes().count { "Save" in it.texts() } > 1 }
    composeNodes().last { "Save" in it.texts() }.click()
    return stake
}
