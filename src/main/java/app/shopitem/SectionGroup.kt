package app.shopitem

/** The shop section a pack is anchored to. */
enum class SectionGroup { COLLECTIONS, SUPER_PASS, BAGS, DAILY_DEALS, BONUSES, CARDS_PACKS }
