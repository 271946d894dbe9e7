/*
 * Converts a challenge offer between a streamed GraphQL response and a Challenge object. Reading
 * builds each field adapter once, then loops over incoming names, storing each value into a local
 * by its position in RESPONSE_NAMES. It constructs the Challenge when the selector yields no known
 * position. Writing emits all 25 fields in the same order with the same adapters, so both methods
 * and RESPONSE_NAMES must be changed together.
 */
package app.graphql2

import app.graphql.adapters.ScalarAdapters
import app.input.adapters.ModeEnumAdapter
import app.inputs.ChallengeType
import app.inputs.Currency
import app.inputs.DateTimeScalar
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2

object OfferAdapter : b_2<Challenge> {

    /**
     * Each pass through the loop fills whichever field the selector reports, so a repeated field
     * overwrites the earlier value and an absent one stays null.
     */
    override fun b(reader: g_2, customScalarAdapters: q_2): Challenge {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var price: Int? = null
        var currency: Currency? = null
        var discountPrice: Int? = null
        var minLevel: Int? = null
        var type: ChallengeType? = null
        var gameEventIds: List<String>? = null
        var startDate: h90.h_2? = null
        var endDate: h90.h_2? = null
        var rewards: List<Challenge.Reward>? = null
        var isHidden: Boolean? = null
        var isFeatured: Boolean? = null
        var usersCount: Int? = null
        var color: String? = null
        var assetIconSmall: String? = null
        var assetFeaturedBackground: String? = null
        var assetTrophy1: String? = null
        var assetTrophy2: String? = null
        var assetTrophy3: String? = null
        var assetIcon: String? = null
        var gifts: Challenge.Gifts? = null
        var brandCampaign: Challenge.BrandCampaign? = null
        var isWithoutBoost: Boolean? = null

        // Adapters are created once per call before the loop, and the same choices appear in a, so
        // a change to one field's adapter must be made in both methods.
        val stringAdapter = d_2.a
        val scalarIntAdapter = d_2.k
        val intAdapter = d_2.b
        val colorAdapter = d_2.i
        val booleanAdapter = d_2.f
        val gameEventMode = d_2.b(ModeEnumAdapter)
        val gameEventIdAdapter = d_2.a(stringAdapter)
        val contentAdapter = ContentAdapter
        // Rewards pass true to d_2.c where gifts and brandCampaign pass false; these wrappings are
        // rebuilt identically in a.
        val rewardsAdapter = d_2.b(d_2.a(d_2.c(contentAdapter, true)))
        val giftsAdapter = d_2.b(d_2.c(GiftLocksAdapter, false))
        val brandCampaignAdapter = d_2.b(d_2.c(RegistrationRewardAdapter, false))

        // The loop only exits through the else branch, which builds the Challenge. id, name,
        // description, price, currency, gameEventIds, startDate, isHidden, isFeatured, usersCount
        // and isWithoutBoost must each have been read, or its !! throws NullPointerException,
        // while the other fourteen fields may be missing and stay null.
        while (true) {
            // Branch numbers follow the positions of names in RESPONSE_NAMES, for example 0 is id,
            // 4 is currency and 24 is isWithoutBoost, so inserting a name shifts every later
            // branch.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> id = stringAdapter.b(reader, customScalarAdapters) as String?
                1 -> name = stringAdapter.b(reader, customScalarAdapters) as String?
                2 -> description = stringAdapter.b(reader, customScalarAdapters) as String?
                3 -> price = intAdapter.b(reader, customScalarAdapters) as Int?
                4 -> {
                    // Unrecognised raw values map to UNKNOWN__
                    val str = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // The original string of an unrecognised currency is not kept, so writing the
                    // item back emits the rawValue of UNKNOWN__ instead.
                    currency = Currency.values().find { it.rawValue == str } ?: Currency.UNKNOWN__
                }
                // discountPrice and minLevel use d_2.k, unlike price and usersCount, which use
                // d_2.b; writing pairs them the same way.
                5 -> discountPrice = scalarIntAdapter.b(reader, customScalarAdapters)
                6 -> minLevel = scalarIntAdapter.b(reader, customScalarAdapters)
                7 -> type = gameEventMode.b(reader, customScalarAdapters) as ChallengeType?
                8 -> gameEventIds = gameEventIdAdapter.b(reader, customScalarAdapters)
                9 -> startDate = customScalarAdapters.dateTimeWrapperAdapter().b(reader, customScalarAdapters)
                // Only endDate gets the extra d_2.b wrapping, and only startDate is forced with !!
                // at the end, so endDate may be absent while startDate may not.
                10 -> endDate = d_2.b(customScalarAdapters.dateTimeWrapperAdapter()).b(reader, customScalarAdapters)
                11 -> rewards = rewardsAdapter.b(reader, customScalarAdapters)
                12 -> isHidden = booleanAdapter.b(reader, customScalarAdapters) as Boolean?
                13 -> isFeatured = booleanAdapter.b(reader, customScalarAdapters) as Boolean?
                14 -> usersCount = intAdapter.b(reader, customScalarAdapters) as Int?
                15 -> color = colorAdapter.b(reader, customScalarAdapters)
                // color and all six asset fields share d_2.i, named colorAdapter here and
                // scalarStringAdapter in a.
                16 -> assetIconSmall = colorAdapter.b(reader, customScalarAdapters)
                17 -> assetFeaturedBackground = colorAdapter.b(reader, customScalarAdapters)
                18 -> assetTrophy1 = colorAdapter.b(reader, customScalarAdapters)
                19 -> assetTrophy2 = colorAdapter.b(reader, customScalarAdapters)
                20 -> assetTrophy3 = colorAdapter.b(reader, customScalarAdapters)
                21 -> assetIcon = colorAdapter.b(reader, customScalarAdapters)
                22 -> gifts = giftsAdapter.b(reader, customScalarAdapters) as Challenge.Gifts?
                23 -> brandCampaign = brandCampaignAdapter.b(reader, customScalarAdapters) as Challenge.BrandCampaign?
                24 -> isWithoutBoost = booleanAdapter.b(reader, customScalarAdapters) as Boolean?
                else -> return Challenge(id!!, name!!, description!!, price!!, currency!!, discountPrice, minLevel, type, gameEventIds!!, startDate!!, endDate, rewards, isHidden!!, isFeatured!!, usersCount!!, color, assetIconSmall, assetFeaturedBackground, assetTrophy1, assetTrophy2, assetTrophy3, assetIcon, gifts, brandCampaign, isWithoutBoost!!)
            }
        }
    }

    /**
     * Every field is written in RESPONSE_NAMES order, optional ones included even when null; how a
     * null is emitted is left to each adapter.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: q_2, value: Challenge) {
        val stringAdapter = d_2.a
        val intAdapter = d_2.b
        val scalarIntAdapter = d_2.k
        val booleanAdapter = d_2.f
        val scalarStringAdapter = d_2.i
        val gameEventMode = d_2.b(ModeEnumAdapter)
        val gameEventIdAdapter = d_2.a(stringAdapter)
        val dateTimeScalarAdapter = customScalarAdapters.dateTimeWrapperAdapter()
        val rewardsAdapter = d_2.b(d_2.a(d_2.c(ContentAdapter, true)))
        val giftsAdapter = d_2.b(d_2.c(GiftLocksAdapter, false))
        val brandCampaignAdapter = d_2.b(d_2.c(RegistrationRewardAdapter, false))

        writer.W("id")
        stringAdapter.a(writer, customScalarAdapters, value.id)
        writer.W("name")
        stringAdapter.a(writer, customScalarAdapters, value.name)
        writer.W("description")
        stringAdapter.a(writer, customScalarAdapters, value.description)
        writer.W("price")
        intAdapter.a(writer, customScalarAdapters, value.price)
        writer.W("currency")
        val currency = value.currency
        // Currency bypasses the adapters and is written as its raw string, mirroring the manual
        // lookup used when reading.
        writer.l0(currency.rawValue)
        writer.W("discountPrice")
        scalarIntAdapter.a(writer, customScalarAdapters, value.discountPrice)
        writer.W("minLevel")
        scalarIntAdapter.a(writer, customScalarAdapters, value.minLevel)
        writer.W("type")
        gameEventMode.a(writer, customScalarAdapters, value.type)
        writer.W("gameEventIds")
        gameEventIdAdapter.a(writer, customScalarAdapters, value.gameEventIds)
        writer.W("startDate")
        dateTimeScalarAdapter.a(writer, customScalarAdapters, value.startDate)
        writer.W("endDate")
        // endDate is wrapped as when reading, since its value may be null.
        d_2.b(dateTimeScalarAdapter).a(writer, customScalarAdapters, value.endDate)
        writer.W("rewards")
        rewardsAdapter.a(writer, customScalarAdapters, value.rewards)
        writer.W("isHidden")
        booleanAdapter.a(writer, customScalarAdapters, value.isHidden)
        writer.W("isFeatured")
        booleanAdapter.a(writer, customScalarAdapters, value.isFeatured)
        writer.W("usersCount")
        intAdapter.a(writer, customScalarAdapters, value.usersCount)
        writer.W("color")
        scalarStringAdapter.a(writer, customScalarAdapters, value.color)
        writer.W("assetIconSmall")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetIconSmall)
        writer.W("assetFeaturedBackground")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetFeaturedBackground)
        writer.W("assetTrophy1")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetTrophy1)
        writer.W("assetTrophy2")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetTrophy2)
        writer.W("assetTrophy3")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetTrophy3)
        writer.W("assetIcon")
        scalarStringAdapter.a(writer, customScalarAdapters, value.assetIcon)
        writer.W("gifts")
        giftsAdapter.a(writer, customScalarAdapters, value.gifts)
        writer.W("brandCampaign")
        brandCampaignAdapter.a(writer, customScalarAdapters, value.brandCampaign)
        writer.W("isWithoutBoost")
        booleanAdapter.a(writer, customScalarAdapters, value.isWithoutBoost)
    }

    /**
     * The order defines the numbers matched in the when of b, so the list must keep exactly 25
     * entries aligned with those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "price", "currency", "discountPrice", "minLevel", "type", "gameEventIds", "startDate", "endDate", "rewards", "isHidden", "isFeatured", "usersCount", "color", "assetIconSmall", "assetFeaturedBackground", "assetTrophy1", "assetTrophy2", "assetTrophy3", "assetIcon", "gifts", "brandCampaign", "isWithoutBoost")
}
