/*
 * Describes a GraphQL query that looks up a user by publicId, optionally with a leagueId, and
 * reads back publicId, name, avatar2d and createdAt. Both constructor arguments take part in
 * equals, hashCode and toString, so two queries built with equal arguments compare equal. a()
 * serializes publicId on every call and leagueId only conditionally. adapter() builds the reader
 * from UserDataAdapter that produces UserInfosLightData with a nullable user.
 */
package app.graphql

import app.graphql.adapters.UserDataAdapter
import org.threeten.bp.LocalDate
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class UserInfosLightQuery(
    val publicId: String,
    val leagueId: d0_2<String>
) : g0_2<UserInfosLightQuery.UserInfosLightData> {

    override fun id(): String {
        return "ee0d1b662e926a691009ffc6f858c647715d6c7cb96cb29ee11611f4a1c882c2"
    }

    override fun name(): String {
        return "UserInfosLightAndroid"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is UserInfosLightQuery) {
            return false
        }

        if (publicId != other.publicId) {
            return false
        }

        if (leagueId != other.leagueId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = publicId.hashCode()
        result =  31 * result + leagueId.hashCode()
        return result
    }

    override fun b(): String {
        // $publicId is declared String! and is written on every call, while $leagueId is declared
        // as a nullable ID with no default, which is why a() can leave it out.
        return "query UserInfosLightAndroid(\$publicId: String!, \$leagueId: ID) { user(publicId: \$publicId, leagueId: \$leagueId) { publicId name avatar2d createdAt } }"
    }

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("publicId")
        // publicId goes through d_2.a with no presence check, matching its non-null declaration.
        d_2.a.a(writer, customScalarAdapters, publicId)
        // leagueId is only written when a value is present
        if (leagueId is d0_2.c_2) {
            writer.W("leagueId")
            d_2.d(d_2.i).a(writer, customScalarAdapters, leagueId)
        }
    }

    override fun adapter(): i9.a0_2<UserInfosLightData> {
        return d_2.c(UserDataAdapter, false)
    }

    override fun toString(): String {
        return "UserInfosLightAndroidQuery(publicId=$publicId, leagueId=$leagueId)"
    }

    /**
     * user is nullable. Kotlin's nullable hashCode extension gives 0 for null, so two results
     * without a user are equal and both hash to 0.
     */
    class UserInfosLightData(
        val user: UserInfosLightUser?
    ) : i9.b0_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UserInfosLightData) {
                return false
            }

            if (user != other.user) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = user.hashCode()

            return result
        }

        override fun toString(): String {
            return "Data(user=$user)"
        }
    }

    /**
     * createdAt is a required LocalDate compared by its date value. avatar2d is the only optional
     * field and adds 0 to the hash when null.
     */
    class UserInfosLightUser(
        val publicId: String,
        val name: String,
        val avatar2d: String?,
        val createdAt: LocalDate
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UserInfosLightUser) {
                return false
            }

            if (publicId != other.publicId) {
                return false
            }

            if (name != other.name) {
                return false
            }

            if (avatar2d != other.avatar2d) {
                return false
            }

            if (createdAt != other.createdAt) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = publicId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (avatar2d?.hashCode() ?: 0)
            result = 31 * result + createdAt.hashCode()

            return result
        }

        override fun toString(): String {
            // Labels itself User, the response field name, rather than the class name.
            return "User(publicId=$publicId, name=$name, avatar2d=$avatar2d, createdAt=$createdAt)"
        }
    }
}
