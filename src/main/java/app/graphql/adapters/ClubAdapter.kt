/*
 * Maps the squad object between the reader and SquadInfosAndroidQuery.Squad. b keeps one nullable
 * local for each entry in RESPONSE_NAMES and fills it when the matching index comes up, stopping
 * at any other index. a writes the six fields in the same list order. Nested values go to
 * GradientAdapter, ColorJoinedUserAdapter and the date adapter looked up in customScalarAdapters.
 */
package app.graphql.adapters

import app.graphql.SquadInfosAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import app.inputs.DateScalar
import m9.g_2
import m9.h_2
import org.threeten.bp.LocalDate

object ClubAdapter : b_2<SquadInfosAndroidQuery.Squad> {
  /**
   * This order fixes the when indexes 0 to 5. Adding a field means adding a branch with the same
   * index and a matching write step in a.
   */
  val RESPONSE_NAMES =
      listOf("publicId", "name", "usersCount", "avatar", "users", "createdAt")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      SquadInfosAndroidQuery.Squad {
    var publicId: String? = null
    var name: String? = null
    var usersCount: Int? = null
    var avatar: SquadInfosAndroidQuery.Avatar? = null
    var users: List<SquadInfosAndroidQuery.SquadMember>? = null
    var createdAt: LocalDate? = null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> publicId = d_2.a.b(reader, customScalarAdapters)
        1 -> name = d_2.a.b(reader, customScalarAdapters)
        2 -> usersCount = d_2.b.b(reader, customScalarAdapters)
        // avatar is wrapped by d_2.b and later passed without !!, so it is the only field Squad
        // may receive as null.
        3 -> avatar = d_2.b(d_2.c(GradientAdapter, false)).b(reader,
            customScalarAdapters)
        4 -> users =
            d_2.a(d_2.c(ColorJoinedUserAdapter, false)).b(reader,
                customScalarAdapters)
        // createdAt goes through whatever adapter customScalarAdapters holds for
        // DateScalar.dateScalar, typed as a threeten LocalDate.
        5 -> createdAt = customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Every field except avatar is forced with !!, so a response missing any of them throws
    // NullPointerException.
    return SquadInfosAndroidQuery.Squad(
        publicId = publicId!!,
        name = name!!,
        usersCount = usersCount!!,
        avatar = avatar,
        users = users!!,
        createdAt = createdAt!!
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: SquadInfosAndroidQuery.Squad
  ) {
    writer.W("publicId")
    d_2.a.a(writer, customScalarAdapters, value.publicId)
    writer.W("name")
    d_2.a.a(writer, customScalarAdapters, value.name)
    writer.W("usersCount")
    d_2.b.a(writer, customScalarAdapters, value.usersCount)
    writer.W("avatar")
    d_2.b(d_2.c(GradientAdapter, false)).a(writer, customScalarAdapters, value.avatar)
    writer.W("users")
    d_2.a(d_2.c(ColorJoinedUserAdapter, false)).a(writer, customScalarAdapters,
        value.users)
    writer.W("createdAt")
    customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).a(writer, customScalarAdapters,
        value.createdAt)
  }
}
