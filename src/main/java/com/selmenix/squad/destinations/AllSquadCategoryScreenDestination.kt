/*
 * Defines the navigation destination for the full squad category screen. Its route carries key and
 * name as query arguments. invoke turns those values into a Direction to navigate to, and the two
 * argsFrom overloads rebuild AllSquadCategoryNavArgs from a Bundle or a SavedStateHandle. Content
 * passes c() to AllSquadCategoryScreen.
 */
package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.selmenix.squad.fullcategory.AllSquadCategoryNavArgs
import com.selmenix.squad.fullcategory.AllSquadCategoryScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object AllSquadCategoryScreenDestination : SquadsTypedDestination<AllSquadCategoryNavArgs> {

    override val baseRoute = "all_squad_category_screen"

    /**
     * The {key} and {name} placeholders must match the names declared in arguments and the query
     * names written by invoke. If they differ, the values are not extracted from the route.
     */
    override val route = "$baseRoute?key={key}&name={name}"

    // Both arguments are string arguments that default to an empty string.
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("key") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("name") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
        )

    @Composable
    override fun DestinationScope<AllSquadCategoryNavArgs>.Content() {
        AllSquadCategoryScreen(c())
    }

    override fun invoke(navArgs: AllSquadCategoryNavArgs): Direction {
        // Delegates to the string overload, so building from a nav-args object and building from
        // raw values produce the same route.
        return invoke(navArgs.key, navArgs.name)
    }

    operator fun invoke(
        key: String = "",
        name: String = "",
    ): Direction {
        // For example, invoke("abc", "Top") gives "all_squad_category_screen?key=" + the
        // serialized "abc" + "&name=" + the serialized "Top". Each value goes through
        // DestinationsStringNavType so that the argument parser can read it back.
        return Direction(baseRoute + "?key=" + DestinationsStringNavType.serializeValue("key", key) + "&name=" + DestinationsStringNavType.serializeValue("name", name))
    }

    override fun argsFrom(bundle: Bundle?): AllSquadCategoryNavArgs {
        // A null bundle makes the let yield null, so the elvis throws. Key is checked first, so a
        // missing key is reported before a missing name.
        val key = bundle?.let { NavType.StringType[it, "key"] }
            ?: throw RuntimeException("'key' argument is not mandatory and not nullable but was not present!")
        val name = bundle?.let { NavType.StringType[it, "name"] }
            ?: throw RuntimeException("'name' argument is not mandatory and not nullable but was not present!")
        return AllSquadCategoryNavArgs(key, name)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): AllSquadCategoryNavArgs {
        // Same rules as the Bundle overload: each absent or null entry throws instead of falling
        // back to the empty default.
        val key = savedStateHandle.get<String>("key")
            ?: throw RuntimeException("'key' argument is not mandatory and not nullable but was not present!")
        val name = savedStateHandle.get<String>("name")
            ?: throw RuntimeException("'name' argument is not mandatory and not nullable but was not present!")
        return AllSquadCategoryNavArgs(key, name)
    }
}
