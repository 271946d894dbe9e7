/*
 * Describes a GraphQL query that fetches avatar collections, optionally narrowed by an id, along
 * with the typed result it decodes into. The companion holds the fixed operation id, name and
 * document text, which id(), name() and document() return. serializeVariables writes only the
 * variables that are present, and adapter() wraps AssetAvatar2dCollectionsAdapter to build
 * FetchCollectionData from the response. The result classes nest the same way as the selection
 * set: data, then collection entry, then collection, then asset wrapper, then asset details.
 */
package app.graphql

import app.graphql.adapters.AssetAvatar2dCollectionsAdapter
import app.graphql2.CameraThumbnail
import app.inputs.Rarity
import h90.DateTime
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.d0_2 as Optional
import i9.Query
import m9.JsonWriter

class FetchCollectionQuery(
    val id: Optional<String?> = Optional.Absent,
) : Query<FetchCollectionQuery.FetchCollectionData> {
    companion object {
        val OPERATION_ID = "cad06c2bd869fb3ea7b9313afc2f2f2a9eb82ed4d7d612d129d337b285454e40"
        val OPERATION_NAME = "FetchCollection"
        /**
         * The thumbnailCamera selection asks for __typename and spreads the ThumbnailAssetCamera
         * fragment, which is why ThumbnailCamera carries both a type name and a CameraThumbnail.
         */
        val OPERATION_DOCUMENT = "query FetchCollection(\$id: ID) { assetAvatar2dCollections(id: \$id) { id startDatetime endDatetime collection { title description bannerUrl assets { asset { id name parentCategory { name } parentSubCategory { name } price model thumbnail rarity isPurchased thumbnailCamera { __typename ...ThumbnailAssetCamera } trackingName zIndex } } } } }  fragment ThumbnailAssetCamera on Asset2dCatalogCameraPosition { position { x y } crop { w h } scale }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // An Absent id writes nothing, so the variable is left out of the request entirely. A
        // Present value, even a Present null, writes the "id" key.
        if (id is Optional.Present) {
            writer.W("id")
            Adapters.d(Adapters.i).a(writer, customScalarAdapters, id)
        }
    }

    override fun adapter(): i9.Adapter<FetchCollectionData> = Adapters.c(AssetAvatar2dCollectionsAdapter, false)

    /**
     * Equality and hashCode look only at id, so two queries built with the same Optional id
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FetchCollectionQuery) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "FetchCollectionQuery(id=${this.id})"

    data class FetchCollectionData(
        val assetAvatar2dCollections: List<AssetAvatar2dCollection>,
    ) : Operation.Data {
        override fun toString(): String = "Data(assetAvatar2dCollections=$assetAvatar2dCollections)"
    }

    data class AssetAvatar2dCollection(
        val id: String,
        val startDatetime: DateTime?,
        val endDatetime: DateTime?,
        val collection: Collection2?,
    )

    /**
     * toString prints the label "Collection" rather than the class name, so log output will not
     * match a search for Collection2.
     */
    data class Collection2(
        val title: String?,
        val description: String?,
        val bannerUrl: String?,
        val assets: List<Asset>,
    ) {
        override fun toString(): String =
            "Collection(title=$title, description=$description, bannerUrl=$bannerUrl, assets=$assets)"
    }

    /**
     * This is only a wrapper around AssetDetails, mirroring the assets { asset { … } } nesting in
     * the document.
     */
    data class Asset(
        val asset: AssetDetails,
    )

    /**
     * price and isPurchased are non-null here, unlike most other fields. Its toString prints the
     * label "Asset1".
     */
    data class AssetDetails(
        val id: String,
        val name: String?,
        val parentCategory: ParentCategory?,
        val parentSubCategory: ParentSubCategory?,
        val price: Int,
        val model: String?,
        val thumbnail: String?,
        val rarity: Rarity?,
        val isPurchased: Boolean,
        val thumbnailCamera: ThumbnailCamera?,
        val trackingName: String?,
        val zIndex: Int?,
    ) {
        override fun toString(): String =
            "Asset1(id=$id, name=$name, parentCategory=$parentCategory, parentSubCategory=$parentSubCategory, price=$price, model=$model, thumbnail=$thumbnail, rarity=$rarity, isPurchased=$isPurchased, thumbnailCamera=$thumbnailCamera, trackingName=$trackingName, zIndex=$zIndex)"
    }

    data class ParentCategory(
        val name: String,
    )

    data class ParentSubCategory(
        val name: String,
    )

    data class ThumbnailCamera(
        val __typename: String,
        val thumbnailAssetCamera: CameraThumbnail,
    )
}
