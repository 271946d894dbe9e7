package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import app.graphql.runtime.Adapters.nullable
import app.graphql.runtime.Adapters.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Its only field, logo, is optional.
 */
object LogoAdapter4 : Adapter2<UserInfo.CompetitionDivision> {
    val fieldNames = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.CompetitionDivision {
        var logo: UserInfo.Logo? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // If logo is absent or null, the value stays null and CompetitionDivision still
                // gets built.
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
