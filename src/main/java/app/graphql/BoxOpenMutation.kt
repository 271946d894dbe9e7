/*
 * Runs the BoxOpen GraphQL mutation for one transaction ID and describes the shape of its reply.
 * serializeVariables writes the only variable, document supplies the query text, and the adapter
 * from BoxOpenAdapter reads the response into Data. Data holds one BoxOpen with an optional status
 * and an optional list whose entries may themselves be null. Each Item may carry an Item1 that
 * keeps __typename next to three nullable objects, one for each inline fragment in the document:
 * Card, AssetAvatar and Asset2dCatalogItem.
 */
package app.graphql

import app.graphql.adapters.BoxOpenAdapter
import app.inputs.GiftLockType
import app.inputs.OpenState
import app.inputs.Rarity
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import i9.obj
import m9.JsonWriter

data class BoxOpenMutation(
    val transactionId: String,
) : Mutation<BoxOpenMutation.Data> {
    /**
     * Writes the variables for executing this operation to [writer].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match the $transactionId variable declared in the document, and the name
        // has to be written before its value.
        writer.name("transactionId")
        // The variable is declared ID! in the document but is written through StringAdapter, so it
        // goes out as a JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, transactionId)
    }

    /**
     * Returns an [Adapter] that can map this operation's response data.
     */
    override fun adapter(): Adapter<Data> = BoxOpenAdapter.obj(false)

    /**
     * The GraphQL document for this operation.
     */
    override fun document(): String =
        "mutation BoxOpen(\$transactionId: ID!) { boxOpen(transactionId: \$transactionId) { status items { id type itemId itemIdStr quantity item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id model thumbnail rarity } } } } }"

    override fun id(): String = "1ca9ca74f22ca39a802f6bd2444f60c3b013462218bdc9cf4a7b0c0cb86e7b43"

    override fun name(): String = "BoxOpen"

    data class OnAssetAvatar(
        val id: String,
        val avatarUrl: String,
    )

    data class OnAsset2dCatalogItem(
        val id: String,
        val model: String?,
        val thumbnail: String?,
        val rarity: Rarity?,
    )

    data class Team(
        val name: String,
        val shirtUrlHome: String?,
    )

    /**
     * Fields mirror the Card fragment's selection, and only id and level are non-nullable here.
     */
    data class OnCard(
        val id: String,
        val description: String?,
        val level: Int,
        val userQuantity: Int?,
        val userLevel: Int?,
        val bonusCurrentLevel: Double?,
        val bonusNextLevel: Double?,
        val diamondsNextLevel: Int?,
        val cardsQuantityNextLevel: Int?,
        val stock: Int?,
        val printed: Int?,
        val team: Team?,
    )

    /**
     * __typename names the concrete type of the polymorphic item field, and the three nullable
     * properties correspond to the document's three inline fragments.
     */
    data class Item1(
        val __typename: String,
        val onCard: OnCard?,
        val onAssetAvatar: OnAssetAvatar?,
        val onAsset2dCatalogItem: OnAsset2dCatalogItem?,
    )

    data class Item(
        val id: String,
        val type: GiftLockType,
        val itemId: Int?,
        val itemIdStr: String?,
        val quantity: Int?,
        val item: Item1?,
    )

    data class BoxOpen(
        val status: OpenState?,
        val items: List<Item?>?,
    )

    /**
     * The data returned by executing this operation.
     */
    data class Data(
        val boxOpen: BoxOpen,
    ) : Mutation.Data
}
