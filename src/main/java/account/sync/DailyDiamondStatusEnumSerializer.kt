/*
 * Serializer for DailyDiamondStatus built on EnumValueSerializer, given a name, all entries and
 * Lock.
 */
package account.sync

import app.serialization.EnumValueSerializer

object DailyDiamondStatusEnumSerializer : EnumValueSerializer<DailyDiamondStatus>(
        "dayDiamondDay",
        DailyDiamondStatus.entries.toTypedArray(),
        DailyDiamondStatus.Lock
)
