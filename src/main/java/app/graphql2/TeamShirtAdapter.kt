/*
 * Reads and writes SelmenixCard.Team, a name plus an optional shirtUrlHome, through a shared
 * instance kept in the companion object together with fieldNames.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

class TeamShirtAdapter : b_2<SelmenixCard.Team> {

    override fun b(reader: g_2, customScalarAdapters: q_2): SelmenixCard.Team {
        var name: String? = null
        var shirtUrlHome: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> shirtUrlHome = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is required, and its !! throws NullPointerException if the loop ends without it.
        // shirtUrlHome stays null when absent.
        return SelmenixCard.Team(name = name!!, shirtUrlHome = shirtUrlHome)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: SelmenixCard.Team) {
        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)

        writer.W("shirtUrlHome")
        d_2.i.a(writer, customScalarAdapters, value.shirtUrlHome)
    }
    companion object {
        val instance = TeamShirtAdapter()

        /**
         * Index 0 is name and index 1 is shirtUrlHome, the branch numbers used in b.
         */
        val fieldNames = listOf("name", "shirtUrlHome")
    }
}
