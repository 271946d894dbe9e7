package app.competition.models

/** The kind of an asset the user owns (see AssetsMapper). */
enum class AssetCategory {
    Avatar,
    Avatar2d,
    Badge,
    Trophy1,
    Trophy2,
    Trophy3,
    Boost,
    Blocker,
    Snapchatlens,
    Microbetticket,
    Telsato,
    Physicalgoodies,
    Unknown,
}
