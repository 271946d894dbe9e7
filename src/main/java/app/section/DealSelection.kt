package app.section

/** The kind of content a shop section holds; the shop's anchors and tabs scroll to it. */
enum class DealSelection {
    ADS_BANNER,
    CLUB_BANNER,
    COLLECTIONS,
    SUPER_PASS,
    BAGS,
    DAILY_DEALS,
    BONUSES,
    CARDS_PACKS,
    DAILY_DIAMONDS,
    BRANODOR,
    PENDINGS_BOXES
}
