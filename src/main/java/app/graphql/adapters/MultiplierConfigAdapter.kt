/*
 * Decodes and encodes the ClubShopInfos object of a club shop paywall query, which has four
 * required Int fields, each handled by Adapters.IntAdapter. fromJson holds one nullable local per
 * key and fills whichever one the index from selectName points to. It stops at the first index
 * outside 0 to 3. toJson writes the four fields back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.ClubShopPaywallInfosQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object MultiplierConfigAdapter : Adapter<ClubShopPaywallInfosQuery.ClubShopInfos> {
    /**
     * Each name's position is the index the when branches match on, so reordering this list
     * without reordering the branches would store values in the wrong locals.
     */
    val RESPONSE_NAMES = listOf("selmeNixMultiplier", "zalnoNiaMultiplier", "nextSerial", "maxNorneFenMultiplier")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClubShopPaywallInfosQuery.ClubShopInfos {
        var _rSelmeNixMultiplier: Int? = null
        var _rZalnoNiaMultiplier: Int? = null
        var _rNextSerial: Int? = null
        var _rMaxNorneFenMultiplier: Int? = null
        // Keys may arrive in any order: if nextSerial comes first, selectName gives 2 and
        // _rNextSerial is filled before the others.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rSelmeNixMultiplier = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _rZalnoNiaMultiplier = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _rNextSerial = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _rMaxNorneFenMultiplier = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is forced with !!, so if maxNorneFenMultiplier is missing, construction
        // throws even after the other three were read.
        return ClubShopPaywallInfosQuery.ClubShopInfos(
            selmeNixMultiplier = _rSelmeNixMultiplier!!,
            zalnoNiaMultiplier = _rZalnoNiaMultiplier!!,
            nextSerial = _rNextSerial!!,
            maxNorneFenMultiplier = _rMaxNorneFenMultiplier!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClubShopPaywallInfosQuery.ClubShopInfos
    ) {
        // The order of writing follows RESPONSE_NAMES; fromJson matches keys by index, so it does
        // not depend on this order.
        writer.writeField("selmeNixMultiplier", value.selmeNixMultiplier, Adapters.IntAdapter, customScalarAdapters)
        writer.writeField("zalnoNiaMultiplier", value.zalnoNiaMultiplier, Adapters.IntAdapter, customScalarAdapters)
        writer.writeField("nextSerial", value.nextSerial, Adapters.IntAdapter, customScalarAdapters)
        writer.writeField("maxNorneFenMultiplier", value.maxNorneFenMultiplier, Adapters.IntAdapter, customScalarAdapters)
    }
}
