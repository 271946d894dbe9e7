/*
 * Converts DranoVioShortDetail in both directions. b collects eight fields through a loop on the
 * index reader.G0 returns into fieldNames, and builds the value when the index falls outside 0..7.
 * a writes the same eight names in list order. Both dates go through
 * customScalarAdapters.dateTimeWrapperAdapter() and use the DateTime type imported from h90, not
 * the threeten LocalDateTime used by ActivityAdapter2 and PostAdapter.
 */
package app.graphql2

import h90.DateTime
import app.inputs.DateTimeScalar
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object SeasonAdapter2 : b_2<DranoVioShortDetail> {

    /**
     * Names here must keep the order of the branches in b. publicId, name and backgroundColor
     * share d_2.a, and iconUrl and iconEmoji share d_2.i, so a reorder among them would not fail,
     * only mix values.
     */
    val fieldNames = listOf(
        "publicId",
        "name",
        "startDate",
        "endDate",
        "usersCount",
        "backgroundColor",
        "iconUrl",
        "iconEmoji"
    )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): DranoVioShortDetail {
        var publicId: String? = null
        var name: String? = null
        var startDate: DateTime? = null
        var endDate: DateTime? = null
        var usersCount: Int? = null
        var backgroundColor: String? = null
        var iconUrl: String? = null
        var iconEmoji: String? = null

        OUTER@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> publicId = d_2.a.b(reader, customScalarAdapters)
                1 -> name = d_2.a.b(reader, customScalarAdapters)
                2 -> startDate = customScalarAdapters.dateTimeWrapperAdapter().b(reader, customScalarAdapters)
                // Of the two dates, only endDate is wrapped in d_2.b and left without !!. An
                // absent endDate therefore reads as null, while an absent startDate throws.
                3 -> endDate = d_2.b(customScalarAdapters.dateTimeWrapperAdapter()).b(reader, customScalarAdapters)
                4 -> usersCount = d_2.b.b(reader, customScalarAdapters)
                5 -> backgroundColor = d_2.a.b(reader, customScalarAdapters)
                6 -> iconUrl = d_2.i.b(reader, customScalarAdapters)
                7 -> iconEmoji = d_2.i.b(reader, customScalarAdapters)
                else -> break@OUTER
            }
        }

        // publicId, name, startDate, usersCount and backgroundColor are required, and each throws
        // NullPointerException through !! when missing. endDate, iconUrl and iconEmoji may be
        // null.
        return DranoVioShortDetail(
            publicId = publicId!!,
            name = name!!,
            startDate = startDate!!,
            endDate = endDate,
            usersCount = usersCount!!,
            backgroundColor = backgroundColor!!,
            iconUrl = iconUrl,
            iconEmoji = iconEmoji
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: DranoVioShortDetail) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)

        writer.W("name")
        d_2.a.a(writer, customScalarAdapters, value.name)

        writer.W("startDate")
        customScalarAdapters.dateTimeWrapperAdapter().a(writer, customScalarAdapters, value.startDate)

        writer.W("endDate")
        // The writer repeats the d_2.b wrapping that b uses for endDate, so both directions treat
        // endDate alike.
        d_2.b(customScalarAdapters.dateTimeWrapperAdapter()).a(writer, customScalarAdapters, value.endDate)

        writer.W("usersCount")
        d_2.b.a(writer, customScalarAdapters, value.usersCount)

        writer.W("backgroundColor")
        d_2.a.a(writer, customScalarAdapters, value.backgroundColor)

        writer.W("iconUrl")
        d_2.i.a(writer, customScalarAdapters, value.iconUrl)

        writer.W("iconEmoji")
        d_2.i.a(writer, customScalarAdapters, value.iconEmoji)
    }

}
