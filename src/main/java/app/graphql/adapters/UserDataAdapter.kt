/*
 * Maps the light user-info query data, holding only a nullable user object handled by
 * PublicUserAdapter2, to and from UserInfosLightQuery.UserInfosLightData.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.UserInfosLightQuery

object UserDataAdapter : Adapter<UserInfosLightQuery.UserInfosLightData> {
    val RESPONSE_NAMES = listOf(
            "user"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfosLightQuery.UserInfosLightData) {
        writer.name("user")
        // The nullable wrapper around obj is used in both write and read, so a null user survives
        // a write and read round trip.
        Adapters.nullable(Adapters.obj(PublicUserAdapter2, false)).write(writer, customScalarAdapters, value.user)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfosLightQuery.UserInfosLightData {
        var user: UserInfosLightQuery.UserInfosLightUser? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = Adapters.nullable(Adapters.obj(PublicUserAdapter2, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // user stays null both when the key is missing and when its value is JSON null. Nothing
        // here throws for either case.
        return UserInfosLightQuery.UserInfosLightData(
                user = user
        )
    }
}
