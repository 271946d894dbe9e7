/*
 * Converts the user of UserInfosLightQuery between JSON and UserInfosLightUser. Three of its
 * fields are strings. createdAt is a LocalDate, read and written by the adapter that
 * customScalarAdapters returns for DateScalar.dateScalar. publicId, name and createdAt are
 * required, while avatar2d may be null.
 */
package app.graphql.adapters

import app.graphql.UserInfosLightQuery
import app.inputs.DateScalar
import org.threeten.bp.LocalDate
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicUserAdapter2 : Adapter<UserInfosLightQuery.UserInfosLightUser> {
    /**
     * Positions matter here: fromJson maps selectName results 0 to 3 to publicId, name, avatar2d
     * and createdAt, in that order.
     */
    val RESPONSE_NAMES =
        listOf("publicId", "name", "avatar2d", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfosLightQuery.UserInfosLightUser {
        var publicId: String? = null
        var name: String? = null
        var createdAt: LocalDate? = null
        var avatar2d: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The LocalDate comes from whichever adapter customScalarAdapters returns for
                // DateScalar.dateScalar, and that lookup is done again on every read.
                3 -> createdAt = customScalarAdapters.responseAdapterFor<LocalDate>(DateScalar.dateScalar).fromJson(reader, customScalarAdapters)
                else -> {
                    // Any required field that is still missing when the object ends makes its !!
                    // throw. For example, a response with publicId and name but no createdAt fails
                    // at createdAt.
                    return UserInfosLightQuery.UserInfosLightUser(
                        publicId = publicId!!,
                        name = name!!,
                        avatar2d = avatar2d,
                        createdAt = createdAt!!
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfosLightQuery.UserInfosLightUser) {
        writer.name("publicId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar2d")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
        writer.name("createdAt")
        // Writing uses the same scalar lookup as reading, so createdAt round-trips through one
        // adapter.
        customScalarAdapters.responseAdapterFor<LocalDate>(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
    }
}
