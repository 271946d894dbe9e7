/*
 * Maps the single optional logo field of UserInfo.CompetitionDivision to and from JSON, passing
 * the nested image object to SmallImageFragImpl_ResponseAdapter.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.d_2.nullable
import i9.d_2.obj
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.SmallImageFragImpl_ResponseAdapter as SmallImageAdapter

object LogoAdapter4 : Adapter2<UserInfo.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.CompetitionDivision {
        var logo: UserInfo.Logo? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A JSON null and a missing logo both leave logo null, and toJson then writes that
                // null back explicitly under the logo name.
                0 -> logo = nullable(obj(SmallImageAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserInfo.CompetitionDivision(logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.CompetitionDivision) {
        writer.name("logo")
        nullable(obj(SmallImageAdapter)).toJson(writer, customScalarAdapters, value.logo)
    }
}
