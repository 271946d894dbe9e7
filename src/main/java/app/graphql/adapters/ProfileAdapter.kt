/*
 * Maps the UserMe object of UserForegroundAndroidQuery to and from JSON. It covers currency
 * balances, rankings, claim flags, optional competition, club and avatar-frame data, and weekly
 * diamond-day counts. fromJson loops over the thirteen names in RESPONSE_NAMES, storing each value
 * in its own local variable and handing objects and lists to their own adapters. It then builds
 * UserMe with the required fields asserted. toJson writes the same thirteen fields in list order,
 * partly through writeField calls that also emit the next field's name.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery
import app.input.adapters.StateEnumAdapter
import app.inputs.AvatarFrame
import app.inputs.BigIntScalar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ProfileAdapter : Adapter<UserForegroundAndroidQuery.UserMe> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserForegroundAndroidQuery.UserMe {
        // Each variable stays null until its field is read. Which ones may still be null at the
        // end is decided by the assertions in the return.
        var bankroll: Long? = null
        var diamonds: Int? = null
        var diamondsLocked: Int? = null
        var rankings: List<UserForegroundAndroidQuery.Ranking>? = null
        var periodCompetitionInfos: UserForegroundAndroidQuery.PeriodCompetitionInfos? = null
        var canClaimSelmeNix: Boolean? = null
        var canClaimSelmeNixAds: Boolean? = null
        var flags: UserForegroundAndroidQuery.Flags? = null
        var competitionInfos: UserForegroundAndroidQuery.CompetitionInfos? = null
        var clubSubscription: UserForegroundAndroidQuery.ClubSubscription? = null
        var avatarFrame: AvatarFrame? = null
        var weekDiamondDays: Int? = null
        var weekDiamondDaysUnlocked: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // bankroll comes from the custom scalar adapter that customScalarAdapters holds
                // for BigIntScalar.bigIntScalar, so its JSON form is set by that registration
                // rather than by a built-in number adapter.
                0 -> bankroll = customScalarAdapters.adapter<Long>(BigIntScalar.bigIntScalar).fromJson(reader, customScalarAdapters)
                1 -> diamonds = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                2 -> diamondsLocked = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                // rankings is a list whose elements go through TypenameWrapperAdapter2 with the
                // true flag. The list itself is not wrapped in Adapters.nullable, so it is
                // asserted non-null later.
                3 -> rankings = Adapters.list(Adapters.withNullability<UserForegroundAndroidQuery.Ranking>(TypenameWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
                // The four object fields and avatarFrame are wrapped in Adapters.nullable and
                // passed to UserMe without !!, so they may stay null. The inner flag differs: true
                // for TypenameOptionsAdapter, false for the other three.
                4 -> periodCompetitionInfos = Adapters.nullable<UserForegroundAndroidQuery.PeriodCompetitionInfos>(Adapters.withNullability<UserForegroundAndroidQuery.PeriodCompetitionInfos>(TypenameOptionsAdapter, true)).fromJson(reader, customScalarAdapters)
                5 -> canClaimSelmeNix = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> canClaimSelmeNixAds = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> flags = Adapters.nullable<UserForegroundAndroidQuery.Flags>(Adapters.withNullability<UserForegroundAndroidQuery.Flags>(IsUsingNewCoreMechanicsAdapter, false)).fromJson(reader, customScalarAdapters)
                8 -> competitionInfos = Adapters.nullable<UserForegroundAndroidQuery.CompetitionInfos>(Adapters.withNullability<UserForegroundAndroidQuery.CompetitionInfos>(PastPeriodRewardsAdapter, false)).fromJson(reader, customScalarAdapters)
                9 -> clubSubscription = Adapters.nullable<UserForegroundAndroidQuery.ClubSubscription>(Adapters.withNullability<UserForegroundAndroidQuery.ClubSubscription>(StartedAtAdapter, false)).fromJson(reader, customScalarAdapters)
                // avatarFrame is an AvatarFrame value read by StateEnumAdapter inside
                // Adapters.nullable, with no object wrapping.
                10 -> avatarFrame = Adapters.nullable<AvatarFrame>(StateEnumAdapter).fromJson(reader, customScalarAdapters)
                11 -> weekDiamondDays = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                // Index 12 is the last entry. A name appended to RESPONSE_NAMES needs a branch 13
                // here; without it, that index falls into else and ends the loop before later
                // fields are read.
                12 -> weekDiamondDaysUnlocked = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null bankroll, diamonds, diamondsLocked, rankings, canClaimSelmeNix,
        // canClaimSelmeNixAds, weekDiamondDays or weekDiamondDaysUnlocked throws
        // NullPointerException here. periodCompetitionInfos, flags, competitionInfos,
        // clubSubscription and avatarFrame may stay null.
        return UserForegroundAndroidQuery.UserMe(
            bankroll = bankroll!!,
            diamonds = diamonds!!,
            diamondsLocked = diamondsLocked!!,
            rankings = rankings!!,
            periodCompetitionInfos = periodCompetitionInfos,
            canClaimSelmeNix = canClaimSelmeNix!!,
            canClaimSelmeNixAds = canClaimSelmeNixAds!!,
            flags = flags,
            competitionInfos = competitionInfos,
            clubSubscription = clubSubscription,
            avatarFrame = avatarFrame,
            weekDiamondDays = weekDiamondDays!!,
            weekDiamondDaysUnlocked = weekDiamondDaysUnlocked!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserForegroundAndroidQuery.UserMe
    ) {
        // Fields are written in RESPONSE_NAMES order. Each name must be emitted exactly once
        // before its value, either by writer.name or by the preceding writeField.
        writer.name("bankroll")
        customScalarAdapters.adapter<Long>(BigIntScalar.bigIntScalar).toJson(writer, customScalarAdapters, value.bankroll)
        writer.name("diamonds")
        // Writes the value, then the name of the next field
        Adapters.intAdapter.writeField(value.diamonds, writer, customScalarAdapters, "diamondsLocked")
        // Writes diamondsLocked and then the name "rankings", so the rankings list below has no
        // name call of its own. The same chaining runs from canClaimSelmeNix through "flags".
        Adapters.intAdapter.writeField(value.diamondsLocked, writer, customScalarAdapters, "rankings")
        Adapters.list(Adapters.withNullability<UserForegroundAndroidQuery.Ranking>(TypenameWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.rankings)
        writer.name("periodCompetitionInfos")
        Adapters.nullable<UserForegroundAndroidQuery.PeriodCompetitionInfos>(Adapters.withNullability<UserForegroundAndroidQuery.PeriodCompetitionInfos>(TypenameOptionsAdapter, true)).toJson(writer, customScalarAdapters, value.periodCompetitionInfos)
        writer.name("canClaimSelmeNix")
        Adapters.booleanAdapter.writeField(value.canClaimSelmeNix, writer, customScalarAdapters, "canClaimSelmeNixAds")
        Adapters.booleanAdapter.writeField(value.canClaimSelmeNixAds, writer, customScalarAdapters, "flags")
        Adapters.nullable<UserForegroundAndroidQuery.Flags>(Adapters.withNullability<UserForegroundAndroidQuery.Flags>(IsUsingNewCoreMechanicsAdapter, false)).toJson(writer, customScalarAdapters, value.flags)
        writer.name("competitionInfos")
        Adapters.nullable<UserForegroundAndroidQuery.CompetitionInfos>(Adapters.withNullability<UserForegroundAndroidQuery.CompetitionInfos>(PastPeriodRewardsAdapter, false)).toJson(writer, customScalarAdapters, value.competitionInfos)
        writer.name("clubSubscription")
        Adapters.nullable<UserForegroundAndroidQuery.ClubSubscription>(Adapters.withNullability<UserForegroundAndroidQuery.ClubSubscription>(StartedAtAdapter, false)).toJson(writer, customScalarAdapters, value.clubSubscription)
        writer.name("avatarFrame")
        Adapters.nullable<AvatarFrame>(StateEnumAdapter).toJson(writer, customScalarAdapters, value.avatarFrame)
        writer.name("weekDiamondDays")
        Adapters.intAdapter.writeField(value.weekDiamondDays, writer, customScalarAdapters, "weekDiamondDaysUnlocked")
        // weekDiamondDaysUnlocked is the last field, so it uses toJson rather than writeField, as
        // there is no following field name to emit.
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.weekDiamondDaysUnlocked)
    }

    val RESPONSE_NAMES = listOf(
        "bankroll",
        "diamonds",
        "diamondsLocked",
        "rankings",
        "periodCompetitionInfos",
        "canClaimSelmeNix",
        "canClaimSelmeNixAds",
        "flags",
        "competitionInfos",
        "clubSubscription",
        "avatarFrame",
        "weekDiamondDays",
        "weekDiamondDaysUnlocked"
    )
}
