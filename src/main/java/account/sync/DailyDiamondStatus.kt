package account.sync

import app.serialization.EnumValue

/**
 * The state of one day of the weekly diamond calendar; stored by [value] (see
 * DailyDiamondStatusEnumSerializer).
 */
enum class DailyDiamondStatus(override val value: String) : EnumValue {
    Lock("lock"),
    Available("available"),
    Claimed("claimed"),
    Unclaimed("unclaimed");

    companion object {
        val DailyDiamondStatusSerializer: DailyDiamondStatusEnumSerializer
            get() = DailyDiamondStatusEnumSerializer
    }
}
