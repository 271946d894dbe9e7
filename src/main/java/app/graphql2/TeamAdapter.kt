/*
 * Converts GameTeamFragment in both directions. b reads seven fields in a loop over G0 results,
 * and a writes all seven names back in RESPONSE_NAMES order. Only name and id are required.
 */
package app.graphql2

object TeamAdapter : i9.b_2<GameTeamFragment> {
    val RESPONSE_NAMES = listOf("name", "shirtUrlHome", "shirtUrlAway", "id", "alias", "color", "assetLogoUrl")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): GameTeamFragment {
        var name: String? = null
        var shirtUrlHome: String? = null
        var shirtUrlAway: String? = null
        var id: String? = null
        var alias: String? = null
        var color: String? = null
        var assetLogoUrl: String? = null
        while (true) {
            // Each branch number is the position of its field in RESPONSE_NAMES, for example 3
            // stores id and 6 stores assetLogoUrl; any other result ends the loop.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                // The five optional fields use i9.d_2.i, while name and id use i9.d_2.a, which
                // matches which constructor arguments are nullable.
                1 -> shirtUrlHome = i9.d_2.i.b(reader, customScalarAdapters)
                2 -> shirtUrlAway = i9.d_2.i.b(reader, customScalarAdapters)
                3 -> id = i9.d_2.a.b(reader, customScalarAdapters)
                4 -> alias = i9.d_2.i.b(reader, customScalarAdapters)
                5 -> color = i9.d_2.i.b(reader, customScalarAdapters)
                6 -> assetLogoUrl = i9.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing name or id makes !! throw NullPointerException; absent optional fields stay
        // null.
        @Suppress("UNCHECKED_CAST")
        return GameTeamFragment(
            name!!,
            shirtUrlHome,
            shirtUrlAway,
            id!!,
            alias,
            color,
            assetLogoUrl,
        )
    }

    /**
     * Every W call is unconditional, so all seven names are written even when an optional value is
     * null.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: GameTeamFragment) {
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("shirtUrlHome")
        i9.d_2.i.a(writer, customScalarAdapters, value.shirtUrlHome)
        writer.W("shirtUrlAway")
        i9.d_2.i.a(writer, customScalarAdapters, value.shirtUrlAway)
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("alias")
        i9.d_2.i.a(writer, customScalarAdapters, value.alias)
        writer.W("color")
        i9.d_2.i.a(writer, customScalarAdapters, value.color)
        writer.W("assetLogoUrl")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetLogoUrl)
    }
}
