/*
 * Describes a GraphQL mutation that sends one integer, value, to userWeekDiamondsUnlock through
 * its nb argument and reads back a single nullable Int. Instances compare and hash by value, and
 * a() serializes it as the only variable.
 */
package app.graphql

import app.graphql.adapters.WeekDiamondsUnlockAdapter
import i9.a0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class UnlockWeeklyDiamondsMutation(
    val value: Int
) : y_2<UnlockWeeklyDiamondsMutation.UnlockWeeklyDiamondsData> {

    override fun id(): String {
        return "d5b91cf0f7c29b23074e1ae6609a868404122836bd81296fe60a18aa32b69dd9"
    }

    override fun name(): String {
        return "UnlockWeeklyDiamondsAndroid"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UnlockWeeklyDiamondsMutation) {
            return false
        }

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun b(): String {
        // The dollar signs are escaped so Kotlin keeps them as literal text. $value is declared
        // Int!, so a() writes it on every call.
        return "mutation UnlockWeeklyDiamondsAndroid(\$value: Int!) { userWeekDiamondsUnlock(nb: \$value) }"
    }

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        // Writes the variable name first and then the Int through d_2.b. The name must match the
        // $value declared in the operation text.
        writer.W("value")
        d_2.b.a(writer, customScalarAdapters, value)
    }

    override fun adapter(): a0_2<UnlockWeeklyDiamondsData> {
        return d_2.c(WeekDiamondsUnlockAdapter, false)
    }

    override fun toString(): String {
        return "UnlockWeeklyDiamondsAndroidMutation(value=${value})"
    }

    /**
     * userWeekDiamondsUnlock can be null, and the hash then falls back to 0; a null and a 0
     * therefore hash alike but are not equal.
     */
    class UnlockWeeklyDiamondsData(
        val userWeekDiamondsUnlock: Int?
    ) : i9.b0_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UnlockWeeklyDiamondsData) {
                return false
            }

            if (userWeekDiamondsUnlock != other.userWeekDiamondsUnlock) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return userWeekDiamondsUnlock?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(userWeekDiamondsUnlock=${userWeekDiamondsUnlock})"
        }
    }
}
