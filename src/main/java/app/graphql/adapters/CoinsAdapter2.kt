/*
 * Reads and writes the payload of the ClaimSelmeNixAds mutation: a required Int coins count and an
 * optional nextClaim time. The time goes through the custom scalar registered as
 * DateTimeScalar.dateTimeScalar as a LocalDateTime. It is wrapped in a DateTime when read, and
 * unwrapped through its raw property when written.
 */
package app.graphql.adapters

import app.graphql.ClaimSelmeNixMutation.ClaimSelmeNixAdsPayload
import app.inputs.DateTimeScalar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import h90.DateTime

object CoinsAdapter2 : Adapter<ClaimSelmeNixAdsPayload> {
    private val RESPONSE_NAMES = listOf("coins", "nextClaim")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClaimSelmeNixAdsPayload {
        var coins: Int? = null
        var nextClaim: DateTime? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> coins = Adapters.b.fromJson(reader, customScalarAdapters)
                // A null scalar leaves nextClaim null instead of building a DateTime; only a
                // non-null LocalDateTime is wrapped.
                1 -> nextClaim = ScalarAdapters.readNullableScalar<org.threeten.bp.LocalDateTime>(
                    customScalarAdapters,
                    DateTimeScalar.dateTimeScalar,
                    reader,
                    customScalarAdapters
                )?.let { DateTime(it) }

                else -> break
            }
        }

        // coins is required: if the coins field never appears, coins!! throws
        // NullPointerException. A missing nextClaim is allowed and stays null.
        return ClaimSelmeNixAdsPayload(
            coins = coins!!,
            nextClaim = nextClaim
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClaimSelmeNixAdsPayload) {
        writer.W("coins")
        Adapters.b.toJson(writer, customScalarAdapters, value.coins)

        writer.W("nextClaim")
        // value.nextClaim?.raw turns an absent nextClaim into null, so the adapter built here
        // receives null rather than a DateTime.
        Adapters.b(customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar)).toJson(
            writer,
            customScalarAdapters,
            value.nextClaim?.raw
        )
    }
}
