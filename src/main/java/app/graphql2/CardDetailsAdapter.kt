/*
 * Converts GiftLock.OnCard to and from a writer and reader across twelve named fields in a fixed
 * order. The nested team is delegated to PlayerSummaryAdapter, composed through i9.d_2.c and
 * i9.d_2.b. Reading collects each field into a nullable local as it arrives and constructs the
 * card after the loop. Only id and level are required: if either is absent, the !! in the
 * constructor call throws, while every other field may be missing and becomes null.
 */
package app.graphql2

object CardDetailsAdapter : i9.b_2<GiftLock.OnCard> {
    /**
     * Positions here match the branch numbers in the read loop, so position 11 is team. Inserting
     * a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "description",
        "level",
        "userQuantity",
        "userLevel",
        "bonusCurrentLevel",
        "bonusNextLevel",
        "diamondsNextLevel",
        "cardsQuantityNextLevel",
        "stock",
        "printed",
        "team")


    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: GiftLock.OnCard,
    ) = with(value) {
        // id and level use i9.d_2.a and i9.d_2.b, the same adapters the read side uses for them.
        // The optional Int counts use i9.d_2.k and the optional text uses i9.d_2.i.
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, id)
        writer.W("description")
        i9.d_2.i.a(writer, customScalarAdapters, description)
        writer.W("level")
        i9.d_2.b.a(writer, customScalarAdapters, level)
        writer.W("userQuantity")
        i9.d_2.k.a(writer, customScalarAdapters, userQuantity)
        writer.W("userLevel")
        i9.d_2.k.a(writer, customScalarAdapters, userLevel)
        writer.W("bonusCurrentLevel")
        // bonusCurrentLevel and bonusNextLevel are Double, unlike the Int counts around them, so
        // they go through i9.d_2.j in both directions.
        i9.d_2.j.a(writer, customScalarAdapters, bonusCurrentLevel)
        writer.W("bonusNextLevel")
        i9.d_2.j.a(writer, customScalarAdapters, bonusNextLevel)
        writer.W("diamondsNextLevel")
        i9.d_2.k.a(writer, customScalarAdapters, diamondsNextLevel)
        writer.W("cardsQuantityNextLevel")
        i9.d_2.k.a(writer, customScalarAdapters, cardsQuantityNextLevel)
        writer.W("stock")
        i9.d_2.k.a(writer, customScalarAdapters, stock)
        writer.W("printed")
        i9.d_2.k.a(writer, customScalarAdapters, printed)
        writer.W("team")
        // The read side builds the same composition for team with the same arguments. Changing one
        // side without the other makes writes and reads disagree.
        i9.d_2.b(
            i9.d_2.c(PlayerSummaryAdapter, false)
        ).a(writer, customScalarAdapters, team)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): GiftLock.OnCard {
        var id: String? = null
        var description: String? = null
        var level: Int? = null
        var userQuantity: Int? = null
        var userLevel: Int? = null
        var bonusCurrentLevel: Double? = null
        var bonusNextLevel: Double? = null
        var diamondsNextLevel: Int? = null
        var cardsQuantityNextLevel: Int? = null
        var stock: Int? = null
        var printed: Int? = null
        var team: GiftLock.Team? = null
        // Each branch simply reassigns, so a field that arrives twice keeps its last value. Any
        // result past 11 ends the loop.
        while (true) when (reader.G0(RESPONSE_NAMES)) {
            0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
            1 -> description = i9.d_2.i.b(reader, customScalarAdapters)
            2 -> level = i9.d_2.b.b(reader, customScalarAdapters)
            3 -> userQuantity = i9.d_2.k.b(reader, customScalarAdapters)
            4 -> userLevel = i9.d_2.k.b(reader, customScalarAdapters)
            5 -> bonusCurrentLevel = i9.d_2.j.b(reader, customScalarAdapters)
            6 -> bonusNextLevel = i9.d_2.j.b(reader, customScalarAdapters)
            7 -> diamondsNextLevel = i9.d_2.k.b(reader, customScalarAdapters)
            8 -> cardsQuantityNextLevel = i9.d_2.k.b(reader, customScalarAdapters)
            9 -> stock = i9.d_2.k.b(reader, customScalarAdapters)
            10 -> printed = i9.d_2.k.b(reader, customScalarAdapters)
            11 -> team = i9.d_2.b(
                i9.d_2.c(PlayerSummaryAdapter, false)).b(reader, customScalarAdapters)
            else -> break
        }

        // If id or level never arrived, this throws. For example, input holding only description
        // sets description and then fails at id!!.
        return GiftLock.OnCard(
            id = id!!,
            description = description,
            level = level!!,
            userQuantity = userQuantity,
            userLevel = userLevel,
            bonusCurrentLevel = bonusCurrentLevel,
            bonusNextLevel = bonusNextLevel,
            diamondsNextLevel = diamondsNextLevel,
            cardsQuantityNextLevel = cardsQuantityNextLevel,
            stock = stock,
            printed = printed,
            team = team)
    }
}
