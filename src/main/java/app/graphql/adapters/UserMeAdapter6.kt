/*
 * Maps the UserCardsAndDiamonds query data, an optional userMe entry converted by
 * DiamondsNewCardsAdapter, to and from JSON. toJson nests the same Adapters wrappers as fromJson
 * so that its output reads back unchanged.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndDiamondsQuery.UserCardsAndDiamondsData
import app.graphql.UserCardsAndDiamondsQuery.UserCardsUserMe
import java.io.IOException
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserMeAdapter6 : Adapter<UserCardsAndDiamondsData> {
    private val RESPONSE_NAMES =
        listOf("userMe")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsAndDiamondsData {
        var userMe: UserCardsUserMe? = null
        // The loop ends at the first index with no branch. If userMe is never read, Data gets null
        // for it, and a second userMe field replaces the first.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> userMe = Adapters.b(
                    Adapters.c(
                        DiamondsNewCardsAdapter, false
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserCardsAndDiamondsData(
            userMe = userMe
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserCardsAndDiamondsData
    ) {
        // Written under the userMe name every time, including when value.userMe is null.
        writer.W("userMe")
        Adapters.b(
            Adapters.c(
                DiamondsNewCardsAdapter, false
            )
        ).toJson(writer, customScalarAdapters, value.userMe)
    }
}
