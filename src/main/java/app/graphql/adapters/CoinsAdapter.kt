/*
 * Maps the coins-and-next-claim object of the SelmeNixAds query to and from JSON. coins is
 * required, while nextClaim goes through the DateTime adapter that customScalarAdapters holds for
 * DateTimeScalar.dateTimeScalar.
 */
package app.graphql.adapters

import app.graphql.SelmeNixAdsQuery.SelmeNixAds
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime

object CoinsAdapter : Adapter<SelmeNixAds> {
    val RESPONSE_NAMES =
        listOf(
            "coins",
            "nextClaim",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SelmeNixAds {
        var coins: Int? = null
        var nextClaim: DateTime? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> coins = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // The scalar adapter is looked up from customScalarAdapters on every call, and
                // nullable() passes a JSON null through as null.
                1 -> nextClaim = Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null coins makes coins!! throw. A null nextClaim stays null, and only a
        // non-null one is passed through h90.h_2.
        return SelmeNixAds(
            coins = coins!!,
            nextClaim = nextClaim?.let { h90.h_2(it) },
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelmeNixAds,
    ) {
        writer.name("coins")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.coins)
        writer.name("nextClaim")
        // Writes the raw property of nextClaim with the same scalar adapter used for reading, or
        // null when nextClaim is null.
        Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).toJson(writer, customScalarAdapters, value.nextClaim?.raw)
    }
}
