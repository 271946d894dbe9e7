/*
 * Function object whose call returns DailyDiamondStatus's nested DailyDiamondStatusSerializer,
 * typed only as Any.
 */
package account.sync

object DailyDiamondStatusSerializerProvider : () -> Any {
    override fun invoke(): Any = DailyDiamondStatus.DailyDiamondStatusSerializer
}
