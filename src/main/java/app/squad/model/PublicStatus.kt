package app.squad.model

import app.serialization.EnumValue
import kotlinx.serialization.Serializable

/** A member's standing in a public squad, read from its wire value by [PublicStatusOption]. */
@Serializable(with = PublicStatusOption::class)
enum class PublicStatus(override val value: String) : EnumValue {
    Starter("starter"),
    Normal("normal"),
    Player("player"),
    Champ("champ"),
}
