/*
 * Serializes a user's 2D avatar as a single selectedItems list. IdModelThumbnailZIndexAdapter
 * handles each element. fromResponse reads the list and toResponse writes it back with the same
 * list-of-object composition.
 */
package app.graphql.adapters

import app.graphql.FetchUserAvatarItemsQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * The selectedItems list is required, and so are its elements.
 */
object SelectedItemsAdapter : Adapter2<FetchUserAvatarItemsQuery.UserAvatar2d> {
    /**
     * Holds the only key this adapter reads, so index 0 is the only branch in fromResponse.
     */
    val responseNames = listOf("selectedItems")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserAvatarItemsQuery.UserAvatar2d {
        var selectedItems: List<FetchUserAvatarItemsQuery.SelectedItem>? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // The obj adapter is built with false here and in toResponse, so both directions
                // handle each element the same way.
                0 -> selectedItems = Adapters.list(Adapters.obj(IdModelThumbnailZIndexAdapter,
                        false)).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing selectedItems key throws a NullPointerException at !!, while an empty array
        // yields an empty list.
        return FetchUserAvatarItemsQuery.UserAvatar2d(
            selectedItems = selectedItems!!
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserAvatarItemsQuery.UserAvatar2d) {
        writer.name("selectedItems")
        Adapters.list(Adapters.obj(IdModelThumbnailZIndexAdapter,
                false)).toResponse(writer, customScalarAdapters, value.selectedItems)
    }
}
