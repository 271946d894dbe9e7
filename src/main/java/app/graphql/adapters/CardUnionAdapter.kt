/*
 * Decodes a polymorphic season item whose shape depends on its __typename. fromResponse first
 * scans only for __typename. It then checks three type conditions in turn: Card, CardPack and
 * Asset2dCatalogItem. For each one the typename matches, it rewinds the reader so a fragment
 * adapter can read the same object from its start. Fragments whose condition fails stay null.
 * toResponse writes __typename and then the fields of each non-null fragment into one flat object.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql.runtime.FragmentTypes as ResponseTypes

object CardUnionAdapter : Adapter2<FetchSeasonQuery.Item> {

    /**
     * Only __typename is selected in the first pass; the fragments read every other field after a
     * rewind.
     */
    val responseNames: List<String> = listOf("__typename")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchSeasonQuery.Item {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typeName = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException instead of building an Item with no
        // type.
        val typeNames = typeName ?: throw IllegalStateException("__typename was not found")

        // Each matching inline fragment reads from the start of the same object
        val onCard = if (ResponseTypes.typeCondition("Card").matches(
                customScalarAdapters.objectTypes.typeNames(),
                typeNames,
                customScalarAdapters.objectTypes
            )
        ) {
            // The first pass has already moved past keys. Without the rewind, TeamLevelAdapter
            // would start partway through the object.
            reader.rewind()
            TeamLevelAdapter.readFrom(reader = reader, customScalarAdapters = customScalarAdapters)
        } else null

        // The conditions are checked independently. A typename that matches more than one fills
        // more than one field, and one that matches none leaves all three null.
        val onCardPack = if (ResponseTypes.typeCondition("CardPack").matches(
                customScalarAdapters.objectTypes.typeNames(),
                typeNames,
                customScalarAdapters.objectTypes
            )
        ) {
            reader.rewind()
            ShowOffAdapter.read(reader = reader, customScalarAdapters = customScalarAdapters)
        } else null

        val onAsset = if (ResponseTypes.typeCondition("Asset2dCatalogItem").matches(
                customScalarAdapters.objectTypes.typeNames(),
                typeNames,
                customScalarAdapters.objectTypes
            )
        ) {
            reader.rewind()
            RarityThumbnailAdapter.read(reader = reader, customScalarAdapters = customScalarAdapters)
        } else null

        return FetchSeasonQuery.Item(
            __typename = typeNames,
            onCard = onCard,
            onCardPack = onCardPack,
            onAsset2dCatalogItem = onAsset
        )
    }

    /**
     * Fragment fields follow __typename directly in the same object, so the output merges every
     * fragment that is present.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchSeasonQuery.Item) {
        writer.name("__typename")
        Adapters.StringAdapter.toResponse(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.__typename
        )

        value.onCard?.let {
            TeamLevelAdapter.writeTo(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = it
            )
        }

        value.onCardPack?.let {
            ShowOffAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = it
            )
        }

        value.onAsset2dCatalogItem?.let {
            RarityThumbnailAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = it
            )
        }


    }
}
