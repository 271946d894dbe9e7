/*
 * Sends a purchase request for avatar assets as a GraphQL mutation. serializeVariables writes the
 * ids and document() supplies the mutation text. adapter() turns the reply into
 * AssetAvatar2dPurchaseData, which holds a single nullable Boolean.
 */
package app.graphql

import app.graphql.adapters.AssetAvatarPurchaseAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import java.io.IOException
import m9.JsonWriter

/**
 * Purchase request for the avatar assets in idList. The list is sent exactly as given, including when
 * it is empty or holds duplicates.
 */
data class AssetAvatar2dPurchaseAndroidMutation(val idList: List<String>) : Mutation<AssetAvatar2dPurchaseAndroidMutation.AssetAvatar2dPurchaseData> {
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key "ids" must match the $ids variable in document(), which is declared [ID!]!, a
        // non-null list of non-null IDs; the non-null List<String> satisfies that type.
        writer.W("ids")
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, idList)
    }

    override fun adapter(): Adapter<AssetAvatar2dPurchaseData> {
        // Parsing of the reply is handed to AssetAvatarPurchaseAdapter, wrapped by Adapters.obj.
        return Adapters.obj(AssetAvatarPurchaseAdapter, false)
    }

    override fun document(): String {
        return "mutation AssetAvatar2dPurchaseAndroid(\$ids: [ID!]!) { assetAvatar2dPurchase(ids: \$ids) }"
    }

    override fun id(): String {
        return "3921970e52b10fb2d82a232125eea75497eb74837fbc3affbcfa73d68d37faf6"
    }

    override fun name(): String {
        return "AssetAvatar2dPurchaseAndroid"
    }

    data class AssetAvatar2dPurchaseData(
        val assetAvatar2dPurchase: Boolean?
    ) : Operation.Data {
        override fun toString(): String {
            return "Data(assetAvatar2dPurchase=$assetAvatar2dPurchase)"
        }
    }
}
