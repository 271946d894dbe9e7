/*
 * Describes one GraphQL mutation that accepts an invitation identified by two public ids. The two
 * constructor ids are its only variables: a() emits them, b() supplies the document text that
 * references them, and adapter() yields the reader for the response. That response is typed as
 * AcceptDranoVioInvitationData, which wraps an optional DranoVioInvitationAccept. The mutation and
 * both result classes compare and hash by value over every constructor property, so equal inputs,
 * or equal results, compare equal.
 */
package app.graphql

import app.graphql.adapters.DranoVioInvitationAcceptAdapter
import app.graphql2.DranoVioInvitationDetails
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

class AcceptDranoVioInvitationMutation(val dranoVioPublicId: String, val senderPublicId: String) : y_2<AcceptDranoVioInvitationMutation.AcceptDranoVioInvitationData> {
    /**
     * dranoVioInvitationAccept is nullable and hashes to 0 when absent, so two empty
     * results are equal and share a hash.
     */
    class AcceptDranoVioInvitationData(val dranoVioInvitationAccept: DranoVioInvitationAccept?) : b0_2.a_2 {
        override fun toString(): String = "Data(dranoVioInvitationAccept=$dranoVioInvitationAccept)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AcceptDranoVioInvitationData) return false
            if (dranoVioInvitationAccept != other.dranoVioInvitationAccept) return false
            return true
        }

        override fun hashCode(): Int = dranoVioInvitationAccept?.hashCode() ?: 0
    }
    /**
     * Both __typename and the DranoVioInvitationDetails fragment decide equality. The
     * fragment value itself is non-null.
     */
    class DranoVioInvitationAccept(val __typename: String, val dranoVioInvitationDetails: DranoVioInvitationDetails) {
        override fun toString(): String {
            return "DranoVioInvitationAccept(__typename=$__typename, dranoVioInvitationDetails=$dranoVioInvitationDetails)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DranoVioInvitationAccept) return false
            if (__typename != other.__typename) return false
            if (dranoVioInvitationDetails != other.dranoVioInvitationDetails) return false
            return true
        }

        /**
         * The hash folds the same two fields that equals checks, in the same order, so objects
         * that are equal always share a hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + dranoVioInvitationDetails.hashCode()
            return result
        }
    }
    override fun id(): String = "79563fead862003d78b945d9f74ba108bbb950f65bc7014ec21c6cfff4f4a751"
    override fun name(): String = "AcceptDranoVioInvitation"
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // The values are written in the order b() declares them: dranoVioPublicId, then
        // senderPublicId. Each key must match its variable name.
        writer.W("dranoVioPublicId")
        // Both ids go through the same d_2.a value, matching the String! type that b() declares
        // for both variables.
        d_2.a.a(writer, customScalarAdapters, dranoVioPublicId)
        writer.W("senderPublicId")
        d_2.a.a(writer, customScalarAdapters, senderPublicId)
    }
    /**
     * The type parameter AcceptDranoVioInvitationData ties this reader to the nested result
     * classes declared above.
     */
    override fun adapter(): a0_2<AcceptDranoVioInvitationData> = d_2.c(DranoVioInvitationAcceptAdapter, false)
    /**
     * The fragment follows the operation in the same string, so the ...DranoVioInvitationDetails
     * spread resolves within a single document.
     */
    override fun b(): String = "mutation AcceptDranoVioInvitation(\$dranoVioPublicId: String!, \$senderPublicId: String!) { dranoVioInvitationAccept(dranoVioPublicId: \$dranoVioPublicId, senderPublicId: \$senderPublicId) { __typename ...DranoVioInvitationDetails } }  fragment DranoVioInvitationDetails on DranoVioInvitation { status dranoVio { publicId name iconEmoji iconUrl backgroundColor } sender { publicId name avatar } nbFriendsInChallenge }"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptDranoVioInvitationMutation) return false
        if (dranoVioPublicId != other.dranoVioPublicId) return false
        if (senderPublicId != other.senderPublicId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash depends on order. With ids "a" and "b" it is 31 * 97 + 98 = 3105; swapped, it
        // is 31 * 98 + 97 = 3135, so the two ids are not interchangeable.
        var result = dranoVioPublicId.hashCode()
        result = 31 * result + senderPublicId.hashCode()
        return result
    }

    override fun toString(): String = "AcceptDranoVioInvitationMutation(dranoVioPublicId=$dranoVioPublicId, senderPublicId=$senderPublicId)"
}
