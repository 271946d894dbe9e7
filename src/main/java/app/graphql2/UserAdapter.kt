/*
 * Converts RankingUserListDetail to and from a streamed object with six named fields. Reading
 * loops over the incoming names, stores each value in a local variable and then builds the result.
 * Writing emits the same names in the same order. The b and a overrides only forward to read and
 * write.
 */
package app.graphql2

import app.inputs.AvatarFrame
import app.input.adapters.StateEnumAdapter

object UserAdapter : i9.b_2<RankingUserListDetail> {
    /**
     * The position of each name here matches the branch number in read's when, so reordering this
     * list without changing those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
        "publicId",
        "name",
        "avatar2d",
        "telsaTo",
        "avatarFrame",
        "clubSubscription"
    )


    override fun read(reader: m9.g_2, customScalarAdapters: i9.q_2): RankingUserListDetail {
        var publicId: String? = null
        var name: String? = null
        var avatar2d: String? = null
        var telsaTo: Boolean? = null
        var avatarFrame: AvatarFrame? = null
        var clubSubscription: RankingUserListDetail.ClubSubscription? = null

        // Any result other than 0 to 5 ends the loop, so the object is built from whatever fields
        // were collected up to then.
        loop@ while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> avatar2d = i9.d_2.i.b(reader, customScalarAdapters)
                3 -> telsaTo = i9.d_2.l.b(reader, customScalarAdapters)
                4 -> avatarFrame = i9.d_2.b(StateEnumAdapter).b(reader, customScalarAdapters)
                // Reading and writing wrap SerialAdapter the same way, so both directions handle
                // clubSubscription alike.
                5 -> clubSubscription = i9.d_2.b(i9.d_2.c(SerialAdapter, false)).b(reader, customScalarAdapters)
                else ->  break@loop
            }
        }

        // If publicId or name is missing, the !! throws a NullPointerException, while the other
        // four fields simply stay null.
        return RankingUserListDetail(
            publicId = publicId!!,
            name = name!!,
            avatar2d = avatar2d,
            telsaTo = telsaTo,
            avatarFrame = avatarFrame,
            clubSubscription = clubSubscription
        )
    }

    /**
     * Writes all six fields in RESPONSE_NAMES order, each name followed by its value, and does not
     * skip null values.
     */
    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RankingUserListDetail) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("avatar2d")
        i9.d_2.i.a(writer, customScalarAdapters, value.avatar2d)
        writer.W("telsaTo")
        i9.d_2.l.a(writer, customScalarAdapters, value.telsaTo)
        writer.W("avatarFrame")
        i9.d_2.b(StateEnumAdapter).a(writer, customScalarAdapters, value.avatarFrame)
        writer.W("clubSubscription")
        i9.d_2.b(i9.d_2.c(SerialAdapter, false)).a(writer, customScalarAdapters, value.clubSubscription)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RankingUserListDetail =
        read(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RankingUserListDetail) =
        write(writer, customScalarAdapters, value)
}
