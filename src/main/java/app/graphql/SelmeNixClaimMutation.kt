/*
 * Describes the SelmeNixClaim GraphQL mutation, which takes an optional hasWatchedAds flag and
 * returns a single integer. The companion fixes the operation id, name and document.
 * serializeVariables sends the flag only when it is present, and adapter() wraps
 * SelmeNixClaimMutationAdapter to decode SelmeNixClaimData.
 */
package app.graphql

import app.graphql.adapters.SelmeNixClaimMutationAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.d0_2 as Optional
import m9.JsonWriter

class SelmeNixClaimMutation(
    val hasWatchedAds: Optional<Boolean?> = Optional.Absent,
) : Mutation<SelmeNixClaimMutation.SelmeNixClaimData> {
    companion object {
        val OPERATION_ID = "2939a49515cfd5f8f03c071c91afdc859a6a872b19bb0a6bfa6c78944ecfbae2"
        val OPERATION_NAME = "SelmeNixClaim"
        val OPERATION_DOCUMENT = "mutation SelmeNixClaim(\$hasWatchedAds: Boolean) { selmeNixClaim(hasWatchedAds: \$hasWatchedAds) }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // When hasWatchedAds is Absent, the argument is omitted. Present(true), Present(false) and
        // Present(null) each write the key.
        if (hasWatchedAds is Optional.Present) {
            writer.W("hasWatchedAds")
            Adapters.d(Adapters.l).a(writer, customScalarAdapters, hasWatchedAds)
        }
    }

    override fun adapter(): i9.Adapter<SelmeNixClaimData> = Adapters.c(SelmeNixClaimMutationAdapter, false)

    /**
     * Equality depends only on hasWatchedAds, and hashCode agrees with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SelmeNixClaimMutation) {
            return false
        }

        if (hasWatchedAds != other.hasWatchedAds) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return hasWatchedAds.hashCode()
    }

    override fun toString(): String = "SelmeNixClaimMutation(hasWatchedAds=${this.hasWatchedAds})"

    /**
     * The document selects selmeNixClaim with no subfields, so the result is a bare non-null Int.
     */
    data class SelmeNixClaimData(
        val selmeNixClaim: Int,
    ) : Operation.Data {
        override fun toString(): String = "Data(selmeNixClaim=$selmeNixClaim)"
    }
}
