/*
 * Carries one rotary scroll input: vertical and horizontal scroll distances in pixels, an uptime
 * timestamp and the source device id. Equality and hashing cover all four fields.
 */
package rotary

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
    val deviceId: Int
){
    /**
     * There is no identity shortcut: all four fields are always compared, and the floats use
     * Kotlin's numeric ==.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) {
            return false
        }
        return (
            other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis &&
                other.deviceId == deviceId
            )
    }

    /**
     * Uses the same combination with a multiplier of 31 as the other value classes, in field
     * order.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId" +
            ')'

}
