/*
 * Describes a GraphQL query that fetches a squad's public id, name and optional avatar by
 * publicId, optionally narrowed by leagueId. It is typed as g0_2 rather than the y_2 used by the
 * mutations. Variables go out through a(), which skips leagueId unless it is a d0_2.c_2. The
 * response maps to SquadLightInfosAndroidData, then Squad, then Avatar, following the nesting of
 * the selection in b(). Each level compares field by field and hashes with a multiplier of 31, and
 * a nullable level that is absent contributes 0.
 */
package app.graphql

import app.graphql.adapters.SquadAdapter5
import i9.a0_2
import i9.b0_2
import i9.d0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import java.io.IOException
import m9.h_2

class SquadLightInfosAndroidQuery(
    val publicId: String,
    val leagueId: d0_2<String?>
) : g0_2<SquadLightInfosAndroidQuery.SquadLightInfosAndroidData> {

    class SquadLightInfosAndroidData(
        val squad: SquadLightInfosAndroidQuery.Squad?
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(squad=$squad)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadLightInfosAndroidQuery.SquadLightInfosAndroidData) return false
            if (squad != other.squad) return false
            return true
        }

        /**
         * squad is nullable, but Kotlin's hashCode() on a nullable receiver returns 0 for null, so
         * an empty result still hashes without throwing.
         */
        override fun hashCode(): Int = squad.hashCode()
    }

    class Squad(
        val publicId: String,
        val name: String,
        val avatar: SquadLightInfosAndroidQuery.Avatar?
    ) {
        override fun toString(): String = "Squad(publicId=$publicId, name=$name, avatar=$avatar)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadLightInfosAndroidQuery.Squad) return false
            if (publicId != other.publicId) return false
            if (name != other.name) return false
            if (avatar != other.avatar) return false
            return true
        }

        override fun hashCode(): Int {
            var result = publicId.hashCode()
            result = 31 * result + name.hashCode()
            // With no avatar this step adds 0, which leaves 31 * (31 * publicId.hashCode() +
            // name.hashCode()).
            result = 31 * result + (avatar?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * All four fields are non-null, even though the avatar itself is optional on Squad. They
     * follow the id, url, gradientStart, gradientEnd selection order in b().
     */
    class Avatar(
        val id: String,
        val url: String,
        val gradientStart: String,
        val gradientEnd: String
    ) {
        override fun toString(): String = "Avatar(id=$id, url=$url, gradientStart=$gradientStart, gradientEnd=$gradientEnd)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SquadLightInfosAndroidQuery.Avatar) return false
            if (id != other.id) return false
            if (url != other.url) return false
            if (gradientStart != other.gradientStart) return false
            if (gradientEnd != other.gradientEnd) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + gradientStart.hashCode()
            result = 31 * result + gradientEnd.hashCode()
            return result
        }
    }

    override fun id(): String = "0ae1c6f2923b0244f2b3ac78f180748260ede066d7555dc868368d19832ea628"
    override fun name(): String = "SquadLightInfosAndroid"
    @Throws(IOException::class)
    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, publicId)
        // leagueId is only written when a value was given
        if (leagueId is d0_2.c_2) {
            writer.W("leagueId")
            // Unlike publicId, this value is handed to d_2.d(d_2.i) instead of d_2.a, in line with
            // its nullable ID type in b().
            d_2.d(d_2.i).a(writer, customScalarAdapters, leagueId)
        }
    }
    override fun adapter(): a0_2<SquadLightInfosAndroidData> = d_2.c(SquadAdapter5, false)
    override fun b(): String = "query SquadLightInfosAndroid(\$publicId: String!, \$leagueId: ID) { squad(publicId: \$publicId, leagueId: \$leagueId) { publicId name avatar { id url gradientStart gradientEnd } } }"
    override fun toString(): String = "SquadLightInfosAndroidQuery(publicId=$publicId, leagueId=$leagueId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquadLightInfosAndroidQuery) return false
        if (publicId != other.publicId) return false
        // leagueId is compared as a d0_2 wrapper, so the result follows d0_2's equals, including
        // how an unset wrapper compares with one that holds a value.
        if (leagueId != other.leagueId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = publicId.hashCode()
        result = 31 * result + leagueId.hashCode()
        return result
    }
}
