/*
 * Describes a GraphQL query with no variables that reads the single integer field
 * feedsThreadSlowMode. FeedsThreadSlowModeAdapter parses that field into FeedsThreadSlowModeData.
 */
package app.graphql

import app.graphql.adapters.FeedsThreadSlowModeAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter

class FeedsThreadSlowModeQuery : Query<FeedsThreadSlowModeQuery.FeedsThreadSlowModeData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Nothing to marshal
    }

    override fun adapter(): Adapter<FeedsThreadSlowModeData> {
        return Adapters.obj(FeedsThreadSlowModeAdapter, false)
    }

    override fun document(): String =
        "query FeedsThreadSlowMode { feedsThreadSlowMode }"

    /**
     * Instances carry no state, so any two of the same class compare equal. hashCode uses the
     * class hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String =
        "5675460ab1eb9467113f28f66329a988b23751434ce4e4eae2b3cb77a92b1aea"

    override fun name(): String = "FeedsThreadSlowMode"

    /**
     * The field is a non-null Int because the document selects a bare scalar with no sub-fields.
     */
    data class FeedsThreadSlowModeData(val feedsThreadSlowMode: Int) : Operation.Data {
        override fun toString(): String = "Data(feedsThreadSlowMode=$feedsThreadSlowMode)"
    }
}
