/*
 * Reads and writes a SquadLight: eight scalar fields come from the keyed loop, then reader.d() is
 * called and ProfileAdapter.fromJson reads squadAvatar from the same reader rather than from a key
 * of its own. Writing mirrors this, emitting the eight keys in list order and then passing the
 * same writer to ProfileAdapter. The b and a overrides only forward to fromJson and toJson.
 */
package app.graphql2

import app.inputs.DateScalar

object CommunityAdapter : i9.b_2<SquadLight> {
    /**
     * Indexes 0..7 of this list are the when branches in fromJson, and toJson writes the same keys
     * in the same order.
     */
    val RESPONSE_NAMES = listOf("__typename", "publicId", "name", "usersCount", "createdAt", "isPublic", "isOfficial", "isHide")

    override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2): SquadLight {
        var typename: String? = null
        var publicId: String? = null
        var name: String? = null
        var usersCount: Int? = null
        var createdAt: org.threeten.bp.LocalDate? = null
        var isPublic: Boolean? = null
        var isOfficial: Boolean? = null
        var isHide: Boolean? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                3 -> usersCount = i9.d_2.b.b(reader, customScalarAdapters)
                // createdAt has no fixed adapter; it is looked up through customScalarAdapters.f
                // with DateScalar.dateScalar, and toJson uses the same lookup, so both directions
                // share one LocalDate conversion.
                4 -> createdAt = customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).b(reader, customScalarAdapters)
                5 -> isPublic = i9.d_2.f.b(reader, customScalarAdapters)
                6 -> isOfficial = i9.d_2.f.b(reader, customScalarAdapters)
                7 -> isHide = i9.d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // reader.d() runs after the loop and before ProfileAdapter.fromJson, so ProfileAdapter
        // starts from whatever state d() leaves rather than from where the loop stopped.
        reader.d()

        val squadAvatar = ProfileAdapter.fromJson(reader, customScalarAdapters)

        // Every field except squadAvatar goes through !!, so a key absent from the input throws
        // NullPointerException here instead of producing a partial SquadLight.
        return SquadLight(
            __typename = typename!!,
            publicId = publicId!!,
            name = name!!,
            usersCount = usersCount!!,
            createdAt = createdAt!!,
            isPublic = isPublic!!,
            isOfficial = isOfficial!!,
            isHide = isHide!!,
            squadAvatar = squadAvatar
        )
    }

    override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2, value: SquadLight) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("usersCount")
        i9.d_2.b.a(writer, customScalarAdapters, value.usersCount)
        writer.W("createdAt")
        customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).a(writer, customScalarAdapters, value.createdAt)
        writer.W("isPublic")
        i9.d_2.f.a(writer, customScalarAdapters, value.isPublic)
        writer.W("isOfficial")
        i9.d_2.f.a(writer, customScalarAdapters, value.isOfficial)
        writer.W("isHide")
        i9.d_2.f.a(writer, customScalarAdapters, value.isHide)
        // ProfileAdapter writes right after isHide with no key of its own, matching how fromJson
        // reads squadAvatar without one.
        ProfileAdapter.toJson(writer, customScalarAdapters, value.squadAvatar)
    }

    // Adapter entry points delegate to the direct read and write functions
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): SquadLight = fromJson(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: SquadLight) = toJson(writer, customScalarAdapters, value)
}
