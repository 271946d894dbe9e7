/*
 * Describes a variable-free GraphQL query listing the user's boxes, with their items and box
 * details. The response is decoded by the imported adapter into nested Box, Item and UserBox
 * models. The class holds no state, so equality depends only on the class.
 */
package app.graphql

import app.graphql.adapters.UserBoxesAdapter as UserBoxesQuery_ResponseAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter
import app.inputs.OpenState
import app.inputs.SectionType

class UserBoxesQuery : Query<UserBoxesQuery.Data> {
    override fun id(): String = "b22c771c28afe9e3eb677224ab381c9ca8acb7c1dbc340565d561a6131b6bf57"

    override fun name(): String = "UserBoxes"

    override fun document(): String =
        "query UserBoxes { userBoxes { transactionId status items { quantity } box { type name smallImageUrl } } }"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // This operation has no variables to write.
    }

    override fun adapter(): Adapter<Data> = Adapters.obj(UserBoxesQuery_ResponseAdapter, false)

    /**
     * Any two instances are equal because the query carries no variables or state, and hashCode
     * matches by hashing the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * The box type is non-null, while the name and image URL may be missing.
     */
    data class Box(
        val type: SectionType,
        val name: String?,
        val smallImageUrl: String?
    )

    data class Item(
        val quantity: Int?
    )

    /**
     * Only transactionId and box are guaranteed. The status, the items list and each item may be
     * null.
     */
    data class UserBox(
        val transactionId: String,
        val status: OpenState?,
        val items: List<Item?>?,
        val box: Box
    )

    /**
     * Both the list and its entries are nullable, so consumers must handle a null list as well as
     * null boxes within it.
     */
    data class Data(
        val userBoxes: List<UserBox?>?
    ) : Operation.Data
}
