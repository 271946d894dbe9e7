/*
 * Declares the rewards screen as a navigation destination that carries one RewardsUiState argument
 * inside its route path. invoke and buildRoute serialize the state with RewardsStateSavers.saver
 * into "rewards_screen/<value>". The route pattern and arguments declare the matching "rewards"
 * placeholder, and argsFrom reads the value back from the Bundle before Content passes it to
 * RewardsSection.
 */
package velnoria

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.reward2.RewardTransitions
import app.reward2.RewardsSection
import app.rewards.RewardsStateSavers
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import v50.b_2 as TypedDestination

object RewardsDestination : TypedDestination<RewardsDestination.NavArgs> {

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs

        RewardsSection(
            destinationsNavigator,
            rewards = args.rewards
        )
    }

    // 外部傳入參數使用
    fun buildRoute(rewards: RewardsUiState): Direction = Direction(
        "$baseRoute/${RewardsStateSavers.saver.serializeValue(rewards)}"
    )

    // 內部宣稱使用參數
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("rewards") { type = RewardsStateSavers.saver })

    /**
     * The placeholder name must match the argument name used in arguments and argsFrom, and the
     * route's prefix must equal baseRoute so that built routes match this pattern.
     */
    override val route = "rewards_screen/{rewards}"

    override fun argsFrom(bundle: Bundle?): NavArgs {

        val rewards = RewardsStateSavers.saver.safeGet(bundle, "rewards")
        // A null from safeGet ends in a RuntimeException rather than a default state.
        return NavArgs(
            rewards = rewards ?: throw RuntimeException("'rewards' argument is mandatory, but was not present!")
        )
    }

    override val style: DestinationStyle = RewardTransitions

    override val baseRoute = "rewards_screen"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.rewards)

    data class NavArgs(val rewards: RewardsUiState)
}
