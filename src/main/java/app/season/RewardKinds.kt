package app.season

/** A season reward's star level and rarity are the shop's own scales. */
typealias StarLevel = app.ui.dailydeal.StarLevel
typealias Rarity = app.shopdetails.Rarity

/** What a level reward of a season step gives. */
enum class BoostType { BOOST, BLOCKER, DIAMOND }
