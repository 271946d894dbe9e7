/*
 * Maps the data of the FetchDotData query to and from JSON: three list fields holding daily shop
 * items, available boxes and 2D avatar asset collections. Each field has its own nesting of
 * Adapters wrappers around an element adapter (IdAdapter, FeedItemAdapter or
 * IdStartDatetimeAdapter). toJson repeats exactly the nesting that fromJson uses for the same
 * field, so a written Data reads back to the same shape.
 */
package app.graphql.adapters

import app.graphql.FetchDotDataQuery.Data
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object DailyShopAdapter : Adapter<Data> {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 dailyShopItems, 1
     * allAvailableBoxes, 2 assetAvatar2dCollections. Adding or reordering names means changing the
     * when branches to match.
     */
    private val RESPONSE_NAMES = listOf("dailyShopItems", "allAvailableBoxes", "assetAvatar2dCollections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var dailyShopItems: List<app.graphql.FetchDotDataQuery.DailyShopItem>? = null
        var allAvailableBoxes: List<app.graphql.FetchDotDataQuery.AllAvailableBox?>? = null
        var assetAvatar2dCollections: List<app.graphql.FetchDotDataQuery.AssetAvatar2dCollection>? = null
        // The loop keeps reading until reader.G0 returns an index with no branch. A field that
        // appears a second time overwrites its earlier value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> dailyShopItems = Adapters.b(
                    Adapters.a(
                        Adapters.c(
                            IdAdapter, false
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                1 -> allAvailableBoxes = Adapters.b(
                    Adapters.a(
                        Adapters.b(
                            Adapters.c(
                                FeedItemAdapter, false
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                2 -> assetAvatar2dCollections = Adapters.a(
                    Adapters.c(
                        IdStartDatetimeAdapter, false
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only assetAvatar2dCollections is forced with !!, so a response without it throws
        // NullPointerException. The other two lists are passed on as they are, possibly null.
        return Data(
            dailyShopItems = dailyShopItems,
            allAvailableBoxes = allAvailableBoxes,
            assetAvatar2dCollections = assetAvatar2dCollections!!
        )
    }

    /**
     * All three names are written in the fixed order above, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.W("dailyShopItems")
        Adapters.b(
            Adapters.a(
                Adapters.c(
                    IdAdapter, false
                )
            )
        ).toJson(writer, customScalarAdapters, value.dailyShopItems)

        writer.W("allAvailableBoxes")
        Adapters.b(
            Adapters.a(
                Adapters.b(
                    Adapters.c(
                        FeedItemAdapter, false
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.allAvailableBoxes)

        writer.W("assetAvatar2dCollections")
        Adapters.a(
            Adapters.c(
                IdStartDatetimeAdapter, false
            )
        ).toJson(writer, customScalarAdapters, value.assetAvatar2dCollections)
    }
}
