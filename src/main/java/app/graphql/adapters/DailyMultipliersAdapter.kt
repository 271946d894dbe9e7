/*
 * Reads and writes the two shop multipliers, both of them required integers.
 */
package app.graphql.adapters

import app.graphql.FetchShopDatasQuery.ClubShopInfos
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter

object DailyMultipliersAdapter : Adapter<ClubShopInfos> {

    val RESPONSE_NAMES = listOf("selmeNixMultiplier", "zalnoNiaMultiplier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubShopInfos {
        var selmeNixMultiplier: Int? = null
        var zalnoNiaMultiplier: Int? = null

        // Fields may arrive in any order, and a repeated name keeps its last value; e.g.
        // {"zalnoNiaMultiplier":2,"selmeNixMultiplier":3} gives selmeNixMultiplier 3 and
        // zalnoNiaMultiplier 2.
        while (true) {
            // Any result other than 0 or 1 ends reading and builds the object straight from the
            // else branch; a multiplier that never appeared throws there through !!.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> selmeNixMultiplier = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> zalnoNiaMultiplier = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return ClubShopInfos(
                    selmeNixMultiplier = selmeNixMultiplier!!,
                    zalnoNiaMultiplier = zalnoNiaMultiplier!!,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubShopInfos) {
        writer.name("selmeNixMultiplier")
        IntAdapter.toJson(writer, customScalarAdapters, value.selmeNixMultiplier)
        writer.name("zalnoNiaMultiplier")
        IntAdapter.toJson(writer, customScalarAdapters, value.zalnoNiaMultiplier)
    }

}
