/*
 * Handles BoxOpenMutation.Team with two fields: a sends name through i9.d_2.a and shirtUrlHome
 * through i9.d_2.i, and b fills one local per field from reader in a loop before building the
 * Team.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation

object NameShirtUrlAdapter : i9.b_2<BoxOpenMutation.Team> {
    val responseNames = listOf(
        "name",
        "shirtUrlHome"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: BoxOpenMutation.Team
    ) {
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("shirtUrlHome")
        i9.d_2.i.a(writer, customScalarAdapters, value.shirtUrlHome)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): BoxOpenMutation.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        // Results 0 and 1 may come in either order, since each pass only overwrites one local; any
        // other result stops the loop.
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> shirtUrlHome = i9.d_2.i.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // name is required and throws NullPointerException if unset, while shirtUrlHome may stay
        // null.
        return BoxOpenMutation.Team(name = name!!, shirtUrlHome = shirtUrlHome)
    }
}
