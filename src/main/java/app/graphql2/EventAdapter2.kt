/*
 * Converts ChallengeLight to and from an object of 19 named fields. b collects each field into a
 * local and then builds a ChallengeLight. a writes every field back in the same order, using the
 * same adapter per field. Both dates use the adapter that customScalarAdapters returns for
 * DateScalar.dateScalar. TypenameResultAdapter2 calls both methods for the fields that follow
 * __typename.
 */
package app.graphql2

import app.inputs.DateScalar

object EventAdapter2 : i9.b_2<ChallengeLight> {
    /**
     * Case numbers in b are positions in this list (0 is "id", 18 is "isFeatured"). Inserting or
     * reordering a name therefore shifts every later case, and b and a must be changed to match.
     */
    val FIELD_NAMES: List<String> = listOf(
        "id",
        "name",
        "gameEventIds",
        "description",
        "price",
        "minLevel",
        "colorV2",
        "assetIcon",
        "assetTrophy1",
        "assetTrophy2",
        "assetTrophy3",
        "assetFeaturedBackground",
        "startDate",
        "endDate",
        "discountPrice",
        "usersCount",
        "isAvailable",
        "isHidden",
        "isFeatured",
    )

    /**
     * Every local starts null so the constructor call can tell what arrived. Ten fields are forced
     * with !!, and nine (minLevel, colorV2, the five asset strings, endDate, discountPrice) may
     * stay null.
     */
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): ChallengeLight {
        var _id: String? = null
        var _name: String? = null
        var _gameEventIds: List<String>? = null
        var _description: String? = null
        var _price: Int? = null
        var _minLevel: Int? = null
        var _colorV2: String? = null
        var _assetIcon: String? = null
        var _assetTrophy1: String? = null
        var _assetTrophy2: String? = null
        var _assetTrophy3: String? = null
        var _assetFeaturedBackground: String? = null
        var _startDate: org.threeten.bp.LocalDate? = null
        var _endDate: org.threeten.bp.LocalDate? = null
        var _discountPrice: Int? = null
        var _usersCount: Int? = null
        var _isAvailable: Boolean? = null
        var _isHidden: Boolean? = null
        var _isFeatured: Boolean? = null

        // Each case overwrites its local, so a name seen twice keeps its last value. The first
        // result outside 0 to 18 ends the loop.
        while(true) {
            when (reader.G0(FIELD_NAMES)) {
                0 ->_id = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> _name = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> _gameEventIds = i9.d_2.a(i9.d_2.a).b(reader, customScalarAdapters)
                3 -> _description = i9.d_2.a.b(reader, customScalarAdapters)
                4 -> _price = i9.d_2.b.b(reader, customScalarAdapters)
                // The Int? fields left nullable in the constructor (minLevel, discountPrice) are
                // read with i9.d_2.k, and the nullable strings with i9.d_2.i. Forced fields use
                // i9.d_2.a, i9.d_2.b or i9.d_2.f, and a mirrors this pairing.
                5 -> _minLevel = i9.d_2.k.b(reader, customScalarAdapters)
                6 -> _colorV2 = i9.d_2.i.b(reader, customScalarAdapters)
                7 -> _assetIcon = i9.d_2.i.b(reader, customScalarAdapters)
                8 -> _assetTrophy1 = i9.d_2.i.b(reader, customScalarAdapters)
                9 -> _assetTrophy2 = i9.d_2.i.b(reader, customScalarAdapters)
                10 -> _assetTrophy3 = i9.d_2.i.b(reader, customScalarAdapters)
                11 -> _assetFeaturedBackground = i9.d_2.i.b(reader, customScalarAdapters)
                12 -> _startDate = customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).b(reader, customScalarAdapters)
                // Unlike startDate, endDate wraps the date adapter in i9.d_2.b. This matches
                // endDate being the only date passed to ChallengeLight without !!.
                13 -> _endDate = i9.d_2.b(customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar)).b(reader, customScalarAdapters)
                14 -> _discountPrice = i9.d_2.k.b(reader, customScalarAdapters)
                15 -> _usersCount = i9.d_2.b.b(reader, customScalarAdapters)
                16 -> _isAvailable = i9.d_2.f.b(reader, customScalarAdapters)
                17 -> _isHidden = i9.d_2.f.b(reader, customScalarAdapters)
                18 -> _isFeatured = i9.d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional, so this sequence must follow ChallengeLight's parameter order;
        // it is the same sequence as FIELD_NAMES. A missing required field throws
        // NullPointerException here, before any object is built.
        return ChallengeLight(
            _id!!,
            _name!!,
            ArrayList(_gameEventIds!!),
            _description!!,
            _price!!,
            _minLevel,
            _colorV2,
            _assetIcon,
            _assetTrophy1,
            _assetTrophy2,
            _assetTrophy3,
            _assetFeaturedBackground,
            _startDate!!,
            _endDate,
            _discountPrice,
            _usersCount!!,
            _isAvailable!!,
            _isHidden!!,
            _isFeatured!!,
        )
    }

    /**
     * Writes all 19 names in FIELD_NAMES order, each followed by its value through the adapter b
     * reads it with. The name of every nullable field is emitted even when its value is null.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: ChallengeLight) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("gameEventIds")
        i9.d_2.a(i9.d_2.a).a(writer, customScalarAdapters, value.gameEventIds)
        writer.W("description")
        i9.d_2.a.a(writer, customScalarAdapters, value.description)
        writer.W("price")
        i9.d_2.b.a(writer, customScalarAdapters, value.price)
        writer.W("minLevel")
        i9.d_2.k.a(writer, customScalarAdapters, value.minLevel)
        writer.W("colorV2")
        i9.d_2.i.a(writer, customScalarAdapters, value.colorV2)
        writer.W("assetIcon")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetIcon)
        writer.W("assetTrophy1")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetTrophy1)
        writer.W("assetTrophy2")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetTrophy2)
        writer.W("assetTrophy3")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetTrophy3)
        writer.W("assetFeaturedBackground")
        i9.d_2.i.a(writer, customScalarAdapters, value.assetFeaturedBackground)
        writer.W("startDate")
        customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).a(writer, customScalarAdapters, value.startDate)
        writer.W("endDate")
        i9.d_2.b(customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar)).a(writer, customScalarAdapters, value.endDate)
        writer.W("discountPrice")
        i9.d_2.k.a(writer, customScalarAdapters, value.discountPrice)
        writer.W("usersCount")
        i9.d_2.b.a(writer, customScalarAdapters, value.usersCount)
        writer.W("isAvailable")
        i9.d_2.f.a(writer, customScalarAdapters, value.isAvailable)
        writer.W("isHidden")
        i9.d_2.f.a(writer, customScalarAdapters, value.isHidden)
        writer.W("isFeatured")
        i9.d_2.f.a(writer, customScalarAdapters, value.isFeatured)
    }
}
