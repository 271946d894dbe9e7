/*
 * Reads and writes a Squad field by field. On read, the index that reader.G0(fieldNames) returns
 * picks which local to fill. After the loop, ProfileAdapter reads squadAvatar from the same
 * reader, and Squad is built with the required fields forced non-null. On write, each field name
 * goes to writer.W followed by its value in fieldNames order, and ProfileAdapter then writes
 * squadAvatar with no name of its own.
 */
package app.graphql2

import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import app.inputs.SquadTheme as Theme
import app.graphql2.UserAdapter2 as SquadWinnerAdapter
import app.graphql2.TypenameAdapter4 as SquadUserAdapter2
import app.graphql2.UserDataAdapter3 as SquadUserAdapter
import app.graphql2.ColorJoinedAtAdapter as OwnerAdapter2

object ClubAdapter : i9.b_2<Squad> {
    /**
     * A name's position in this list is the index matched by the read loop's branches 0 to 17.
     * Reordering or inserting an entry shifts every later branch. The writer uses its own literals
     * in the same order, so a rename must be made in both places.
     */
    val fieldNames = listOf(
        "__typename",
        "publicId",
        "name",
        "usersCount",
        "createdAt",
        "isInfluencer",
        "isPublic",
        "isOfficial",
        "isHide",
        "influencers",
        "webviewUrl",
        "theme",
        "lastMessageDatetime",
        "topRankedUsers",
        "lastWinner",
        "users",
        "owner",
        "me",
    )
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): Squad {
        // Each local stays null until its branch runs. If a field arrives twice, the later
        // assignment wins.
        var typename: String? = null
        var publicId: String? = null
        var name: String? = null
        var usersCount: Int? = null
        var createdAt: org.threeten.bp.LocalDate? = null
        var isInfluencer: Boolean? = null
        var isPublic: Boolean? = null
        var isOfficial: Boolean? = null
        var isHide: Boolean? = null
        var influencers: List<String>? = null
        var webviewUrl: String? = null
        var theme: Theme? = null
        var lastMessageDatetime: org.threeten.bp.LocalDateTime? = null
        var topRankedUsers: List<Squad.TopRankedUser>? = null
        var lastWinner: List<Squad.LastWinner>? = null
        var users: List<Squad.User2>? = null
        var owner: Squad.Owner? = null
        var me: Squad.Me? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> publicId = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> name = i9.d_2.a.b(reader, customScalarAdapters)
                3 -> usersCount = i9.d_2.b.b(reader, customScalarAdapters)
                // The LocalDate comes from whatever adapter customScalarAdapters.f returns for
                // DateScalar.dateScalar. The writer repeats the same lookup, so both directions
                // use one registration.
                4 -> createdAt = customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar)
                    .b(reader, customScalarAdapters)
                5 -> isInfluencer = i9.d_2.f.b(reader, customScalarAdapters)
                6 -> isPublic = i9.d_2.f.b(reader, customScalarAdapters)
                7 -> isOfficial = i9.d_2.f.b(reader, customScalarAdapters)
                8 -> isHide = i9.d_2.f.b(reader, customScalarAdapters)
                // influencers, webviewUrl, lastMessageDatetime and me are passed to Squad without
                // !!. If they are absent, the Squad gets null for them instead of failing.
                9 -> influencers = i9.d_2.b(i9.d_2.a(i9.d_2.a))
                    .b(reader, customScalarAdapters)

                10 -> webviewUrl = i9.d_2.i.b(reader, customScalarAdapters)
                11 ->
                    theme = ThemeAdapter.b(reader, customScalarAdapters)

                12 -> lastMessageDatetime =
                    i9.d_2.b(customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar))
                        .b(reader, customScalarAdapters)

                // Each list field pairs an adapter with a flag through i9.d_2.c. users is the only
                // one with true. The writer builds the identical chain for each field, and the two
                // sides must stay matched.
                13 -> topRankedUsers = i9.d_2.a(
                    i9.d_2.c(SquadUserAdapter, false)
                ).b(reader, customScalarAdapters)

                14 -> lastWinner = i9.d_2.a(
                    i9.d_2.c(SquadWinnerAdapter, false)
                ).b(
                    reader,
                    customScalarAdapters
                )

                15 -> users = i9.d_2.a(i9.d_2.c(SquadUserAdapter2, true))
                    .b(reader, customScalarAdapters)

                // owner is required and read without the outer i9.d_2.b wrapper. me is read with
                // that wrapper and may stay null.
                16 -> owner = i9.d_2.c(OwnerAdapter, false).b(reader, customScalarAdapters)
                17 -> me = i9.d_2.b(i9.d_2.c(OwnerAdapter2, false)).b(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.d()
        // squadAvatar is not in fieldNames. It is read from the whole object after the loop and is
        // passed to Squad without !!.
        val squadAvatar = ProfileAdapter.b(reader, customScalarAdapters)
        // Each !! throws NullPointerException for a required field the loop never saw. For
        // example, input holding every field except owner fails at owner!! even though all the
        // others are set.
        return Squad(
            __typename = typename!!,
            publicId = publicId!!,
            name = name!!,
            usersCount = usersCount!!,
            createdAt = createdAt!!,
            isInfluencer = isInfluencer!!,
            isPublic = isPublic!!,
            isOfficial = isOfficial!!,
            isHide = isHide!!,
            influencers = influencers,
            webviewUrl = webviewUrl,
            theme = theme!!,
            lastMessageDatetime = lastMessageDatetime,
            topRankedUsers = topRankedUsers!!,
            lastWinner = lastWinner!!,
            users = users!!,
            owner = owner!!,
            me = me,
            squadAvatar = squadAvatar,
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: Squad
    ) {
        // Fields are written in the same order as fieldNames, one W call before each value.
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("name")
        i9.d_2.a.a(writer, customScalarAdapters, value.name)
        writer.W("usersCount")
        i9.d_2.b.a(writer, customScalarAdapters, value.usersCount)
        writer.W("createdAt")
        customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar)
            .a(writer, customScalarAdapters, value.createdAt)

        writer.W("isInfluencer")
        i9.d_2.f.a(writer, customScalarAdapters, value.isInfluencer)
        writer.W("isPublic")
        i9.d_2.f.a(writer, customScalarAdapters, value.isPublic)
        writer.W("isOfficial")
        i9.d_2.f.a(writer, customScalarAdapters, value.isOfficial)
        writer.W("isHide")
        i9.d_2.f.a(writer, customScalarAdapters, value.isHide)

        writer.W("influencers")
        i9.d_2.b(i9.d_2.a(i9.d_2.a)).a(
            writer,
            customScalarAdapters,
            value.influencers
        )

        writer.W("webviewUrl")
        i9.d_2.i.a(writer, customScalarAdapters, value.webviewUrl)

        writer.W("theme")
        ThemeAdapter.a(writer, customScalarAdapters, value.theme)

        writer.W("lastMessageDatetime")
        i9.d_2.b(customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar))
            .a(writer, customScalarAdapters, value.lastMessageDatetime)

        writer.W("topRankedUsers")
        i9.d_2.a(i9.d_2.c(SquadUserAdapter, false)).a(
            writer,
            customScalarAdapters,
            value.topRankedUsers
        )

        writer.W("lastWinner")
        i9.d_2.a(i9.d_2.c(SquadWinnerAdapter, false)).a(
            writer,
            customScalarAdapters,
            value.lastWinner
        )

        writer.W("users")
        i9.d_2.a(i9.d_2.c(SquadUserAdapter2, true)).a(
            writer,
            customScalarAdapters,
            value.users
        )

        writer.W("owner")
        i9.d_2.c(OwnerAdapter, false).a(writer, customScalarAdapters, value.owner)

        writer.W("me")
        i9.d_2.b(i9.d_2.c(OwnerAdapter2, false))
            .a(writer, customScalarAdapters, value.me)

        // squadAvatar is written last with no W call before it, which mirrors the read side, where
        // ProfileAdapter reads the object as a whole.
        ProfileAdapter.a(writer, customScalarAdapters, value.squadAvatar)
    }
}
