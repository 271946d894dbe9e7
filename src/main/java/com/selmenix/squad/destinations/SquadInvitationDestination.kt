/*
 * Defines the squad invitation destination, which takes one required string argument, squadId, and
 * renders SquadInvitation. A Direction is built by appending the serialized id to baseRoute. The
 * arguments are read back from either a Bundle or a SavedStateHandle, and both readers throw when
 * the id is absent. Content passes the id and a SquadCreationCompleted, looked up by class, to the
 * screen.
 */
package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.selmenix.squad.navigation.create.SquadCreationCompleted
import com.selmenix.squad.ui.create.SquadInvitation
import com.selmenix.squad.ui.create.SquadInvitationTransitions
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object SquadInvitationDestination : SquadsTypedDestination<SquadInvitationDestination.NavArgs> {
    /**
     * The {squadId} placeholder must use the same key as the arguments list and both argsFrom
     * readers, or the value cannot be matched or read back.
     */
    override val route = "squad_invitation/{squadId}"
    override val baseRoute = "squad_invitation"
    override val style: DestinationStyle = SquadInvitationTransitions

    /** NavArgs for [SquadInvitationDestination]. */
    data class NavArgs(
        val squadId: String,
    )

    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument("squadId") { type = DestinationsStringNavType },
            )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = d()
        SquadInvitation(
            squadId = g().component1(),
            dependencies.f(SquadCreationCompleted::class) as SquadCreationCompleted,
        )
    }

    /**
     * Delegates to the String overload, so both entry points build the same route.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.squadId)

    /**
     * Concatenates baseRoute, a slash and the serialized id. For example, an id abc becomes
     * squad_invitation/ followed by the serialized form of abc.
     */
    operator fun invoke(squadId: String): Direction =
        Direction(baseRoute + "/" + DestinationsStringNavType.serializeValue("squadId", squadId))

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle and a bundle without the key both reach the exception.
        val squadId = bundle?.let { NavType.StringType[it, "squadId"] }
            ?: throw RuntimeException("'squadId' argument is mandatory, but was not present!")

        return NavArgs(
            squadId = squadId,
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // Uses the same key and the same failure rule as the Bundle reader.
        val squadId = savedStateHandle.get<String>("squadId")
            ?: throw RuntimeException("'squadId' argument is mandatory, but was not present!")

        return NavArgs(
            squadId = squadId,
        )
    }
}
