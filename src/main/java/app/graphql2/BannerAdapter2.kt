/*
 * Converts a RegionGame.BrandCampaign to and from a writer and reader, one field at a time, under
 * the names in RESPONSE_NAMES. The write method emits each name and then its value. The read
 * method loops over incoming fields, stores each in a local variable and builds the campaign once
 * the loop ends. All five fields are optional, so a read where none appear yields a campaign with
 * every field null.
 */
package app.graphql2

import app.inputs.ImagePosition

object BannerAdapter2 : i9.b_2<RegionGame.BrandCampaign> {
    /**
     * The read loop's branch numbers follow this order: index 0 is imagePosition and 4 is banner.
     * Reordering the list means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf(
        "imagePosition",
        "gradientEnd",
        "gradientStart",
        "title",
        "banner")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RegionGame.BrandCampaign,
    ) = with(value) {
        writer.W("imagePosition")
        // imagePosition is written as its raw string, which the read maps back with safeValueOf.
        i9.d_2.i.a(writer, customScalarAdapters, imagePosition?.rawValue)
        writer.W("gradientEnd")
        i9.d_2.i.a(writer, customScalarAdapters, gradientEnd)
        writer.W("gradientStart")
        i9.d_2.i.a(writer, customScalarAdapters, gradientStart)
        writer.W("title")
        i9.d_2.i.a(writer, customScalarAdapters, title)
        writer.W("banner")
        i9.d_2.i.a(writer, customScalarAdapters, banner)
        Unit
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): RegionGame.BrandCampaign {
        var imagePosition: ImagePosition? = null
        var gradientEnd: String? = null
        var gradientStart: String? = null
        var title: String? = null
        var banner: String? = null
        // Any result other than 0 to 4 ends the loop, and fields that never appeared stay null.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            // When the raw string is null, let skips safeValueOf and imagePosition stays null.
            0 -> imagePosition =
                i9.d_2.i.b(reader, customScalarAdapters)?.let(ImagePosition::safeValueOf)
            1 -> gradientEnd = i9.d_2.i.b(reader, customScalarAdapters)
            2 -> gradientStart = i9.d_2.i.b(reader, customScalarAdapters)
            3 -> title = i9.d_2.i.b(reader, customScalarAdapters)
            4 -> banner = i9.d_2.i.b(reader, customScalarAdapters)
            else -> break
        }

        return RegionGame.BrandCampaign(
            imagePosition = imagePosition,
            gradientEnd = gradientEnd,
            gradientStart = gradientStart,
            title = title,
            banner = banner)
    }
}
