/*
 * Maps the current user's diamond count and list of new cards to and from JSON. Each card element
 * is delegated to TypenameAndNodeAdapter. Both fields are required when reading, and toResponse
 * writes them in the order diamonds then newCards.
 */
package app.graphql.adapters

import app.graphql.UserCardsAndDiamondsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DiamondsNewCardsAdapter : Adapter2<UserCardsAndDiamondsQuery.UserCardsUserMe> {
    val responseNames = listOf("diamonds", "newCards")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserCardsAndDiamondsQuery.UserCardsUserMe {
        var diamonds: Int? = null
        var newCards: List<UserCardsAndDiamondsQuery.UserCardsNewCard>? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // IntAdapter is the non-nullable integer adapter, so diamonds has no null form
                // here.
                0 -> diamonds = Adapters.IntAdapter.fromResponse(reader, customScalarAdapters)
                1 -> newCards = Adapters.list(Adapters.obj(TypenameAndNodeAdapter, true)).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key throws a NullPointerException at its !!. An empty newCards array is
        // accepted and gives an empty list.
        return UserCardsAndDiamondsQuery.UserCardsUserMe(
            diamonds = diamonds!!,
            newCards = newCards!!
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserCardsAndDiamondsQuery.UserCardsUserMe) {
        writer.name("diamonds")
        Adapters.IntAdapter.toResponse(writer, customScalarAdapters, value.diamonds)
        writer.name("newCards")
        // Uses the same list-of-object adapter chain as the read path, so each card is written by
        // TypenameAndNodeAdapter.
        Adapters.list(Adapters.obj(TypenameAndNodeAdapter, true)).toResponse(writer, customScalarAdapters, value.newCards)
    }
}
