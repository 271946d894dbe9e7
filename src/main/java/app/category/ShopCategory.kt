package app.category

/** The shop's header tabs; each scrolls the shop to its section, ALL to the club banner at the top. */
enum class ShopCategory { ALL, COLLECTIONS, SUPER_PASS, BAGS_CHESTS, DAILY, BONUS, CARDS_PACKS }
