/*
 * Defines a mutation that submits a list of UserBetInput to betsCreate and reads back putting,
 * lorroLixId, value and useBoost for each returned bet. a() writes the list under the userBetInput
 * name with BoostInputAdapter, and adapter() parses the reply through BetsCreateAdapter into
 * BetsCreateData. Equality of the mutation is list equality on userBetInput, so both the order and
 * every element matter.
 */
package app.graphql

import app.graphql.adapters.BetsCreateAdapter
import app.input.adapters.BoostInputAdapter
import app.inputs.BetType
import app.inputs.UserBetInput

class PostBetInputsAndroidMutation(
    val userBetInput: ArrayList<UserBetInput>
) : i9.y_2<PostBetInputsAndroidMutation.BetsCreateData> {
    override fun b(): String =
        "mutation PostBetInputsAndroid(\$userBetInput: [UserBetInput!]!) { betsCreate(bets: \$userBetInput) { putting lorroLixId value useBoost } }"

    override fun name(): String = "PostBetInputsAndroid"

    override fun id(): String = "e0826b11a49eeb5fb1f7c010de346fba231a0165def97cd8070bd83be3defa0c"

    /**
     * The variable name is written first, then the value. BoostInputAdapter is wrapped once by
     * i9.d_2.c and then by i9.d_2.a before it writes userBetInput.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
        writer.W("userBetInput")
        i9.d_2.a(i9.d_2.c(BoostInputAdapter, false)).a(
            writer,
            customScalarAdapters,
            userBetInput
        )
    }

    override fun adapter(): i9.a0_2<BetsCreateData> {
        return i9.d_2.c(BetsCreateAdapter, false)
    }

    /**
     * Holds one BetsCreate per returned item; comparison goes element by element, in order.
     */
    class BetsCreateData(
        val betsCreate: ArrayList<BetsCreate>
    ) : i9.b0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BetsCreateData) return false

            if (betsCreate != other.betsCreate) return false

            return true
        }

        override fun hashCode(): Int {
            return betsCreate.hashCode()
        }

        override fun toString(): String = "Data(betsCreate=$betsCreate)"
    }

    /**
     * putting is a Long, so values beyond the Int range are kept. value is the BetType enum and is
     * hashed by its own hashCode.
     */
    class BetsCreate(
        val putting: Long,
        val lorroLixId: String,
        val value: BetType,
        val useBoost: Boolean,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BetsCreate) return false

            if (putting != other.putting) return false
            if (lorroLixId != other.lorroLixId) return false
            if (value != other.value) return false
            if (useBoost != other.useBoost) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode xors the high and low 32-bit halves, so putting = 5 hashes to 5, and
            // the fold continues with 31*5 plus the lorroLixId hash.
            var result = putting.hashCode()
            result = 31 * result + lorroLixId.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + useBoost.hashCode()
            return result
        }

        override fun toString(): String =
            "BetsCreate(putting=$putting, lorroLixId=$lorroLixId, value=$value, useBoost=$useBoost)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostBetInputsAndroidMutation) return false

        if (userBetInput != other.userBetInput) return false

        return true
    }

    override fun hashCode(): Int {
        return userBetInput.hashCode()
    }

    override fun toString(): String = "PostBetInputsAndroidMutation(userBetInput=$userBetInput)"

}
