/*
 * Claims gift locks through a GraphQL mutation that takes an optional key. The class supplies the
 * operation's fixed id, name and query text. It writes the key variable only when one is given,
 * and its adapter decodes the reply into Data, then GiftLockClaim, then GiftLock wrappers around
 * the shared fragment type.
 */
package app.graphql

import app.graphql.adapters.GiftLockClaimAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import m9.JsonWriter
import i9.obj
import i9.present

/**
 * The default of Absent means a no-argument instance sends an empty variables object.
 */
data class GiftLockClaimMutation(
    val key: Optional<String?> = Optional.Absent
) : Mutation<GiftLockClaimMutation.Data> {
    override fun id(): String = "722c84bce2f9cdabf8a95b1687edf3b43603edfd0aa7d78d0524620d0378e2f8"

    override fun name(): String = "GiftLockClaimAndroid"

    /**
     * The item selection branches by concrete type through inline fragments, so which fields come
     * back depends on the item's __typename.
     */
    override fun document(): String = "mutation GiftLockClaimAndroid(\$key: String) { giftLockClaim(key: \$key) { count giftLocks { __typename ...GiftLock } } }  fragment GiftLock on GiftLock { id type quantity srcKey itemIdStr itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }"

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<Data> = GiftLockClaimAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // An absent key is left out of the variables entirely
        if (key is Optional.Present) {
            writer.name("key")
            // A Present key may still hold null, which is why the nullable string adapter writes
            // it.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, key)
        }
    }

    data class Data(
        val giftLockClaim: GiftLockClaim
    ) : Mutation.Data
    /**
     * Only count is guaranteed, and giftLocks may decode as null.
     */
    data class GiftLockClaim(
        val count: Int,
        val giftLocks: List<GiftLock>?
    )
    /**
     * Pairs the __typename with the object read through the GiftLock fragment spread in the query
     * text.
     */
    data class GiftLock(
        val __typename: String,
        val giftLock: app.graphql2.GiftLock
    )
}
