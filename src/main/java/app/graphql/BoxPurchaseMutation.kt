/*
 * Describes a GraphQL mutation that records a box purchase for boxId, with an optional transaction
 * id and purchase time, each wrapped in d0_2. Unlike the other operations here, it hands all
 * variable writing to OpenBoxInputAdapter, and b() declares only $boxId as required. The response
 * is BoxPurchaseData, which holds a non-null BoxPurchase whose only field is the returned
 * transactionId.
 */
package app.graphql

import app.graphql.adapters.BoxPurchaseAdapter
import app.graphql.adapters.OpenBoxInputAdapter
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.q_2
import i9.y_2
import java.io.IOException
import m9.h_2

class BoxPurchaseMutation(val transactionId:  d0_2<String?>, val purchasedTime: d0_2<Double?>, val boxId: String) : y_2<BoxPurchaseMutation.BoxPurchaseData> {
    class BoxPurchaseData(val boxPurchase: BoxPurchase) : b0_2.a_2 {
        override fun toString(): String = "Data(boxPurchase=$boxPurchase)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoxPurchaseData) return false
            if (boxPurchase != other.boxPurchase) return false
            return true
        }
        override fun hashCode(): Int = boxPurchase.hashCode()
    }
    class BoxPurchase(val transactionId: String) {
        override fun toString(): String = "BoxPurchase(transactionId=$transactionId)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoxPurchase) return false
            if (transactionId != other.transactionId) return false
            return true
        }
        override fun hashCode(): Int = transactionId.hashCode()
    }
    override fun id(): String = "e3b26ad85093edd1eb52aee3db5b4dcc170435fdbdcb203eb6d12e4f5c88b3fa"
    override fun name(): String = "BoxPurchase"
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) { OpenBoxInputAdapter.write(writer, customScalarAdapters, this) }
    override fun adapter(): a0_2<BoxPurchaseData> = d_2.c(BoxPurchaseAdapter, false)
    /**
     * The response selection asks only for transactionId, so BoxPurchase holds it as a non-null
     * String even though the input $transactionId is optional.
     */
    override fun b(): String = "mutation BoxPurchase(\$transactionId: ID, \$purchasedTime: Float, \$boxId: ID!) { boxPurchase(transactionId: \$transactionId, purchasedTime: \$purchasedTime, boxId: \$boxId) { transactionId } }"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxPurchaseMutation) return false

        // transactionId and purchasedTime are d0_2 wrappers, so their equality, and their hashes
        // below, come from d0_2 rather than from the wrapped String? or Double?.
        if (transactionId != other.transactionId) return false
        if (purchasedTime != other.purchasedTime) return false
        if (boxId != other.boxId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + purchasedTime.hashCode()
        result = 31 * result + boxId.hashCode()
        return result
    }

    override fun toString(): String = "BoxPurchaseMutation(transactionId=$transactionId, purchasedTime=$purchasedTime, boxId=$boxId)"

}
