/*
 * Holds the min and max font sizes and a fixed step for AutoSizeText's shrinking loop. A range
 * whose min is not below max is rejected at construction, and equality and hashing cover all three
 * values.
 */
package ui.autosize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 定义了文本的字体大小范围，包括其最小值、最大值和步长。
 *
 * 该类在处理文本的自动调整大小功能时非常有用，确保字体保持在定义的范围内。
 *
 * @property min 字体的最小大小。
 * @property max 字体的最大大小。
 * @property step 字体大小的步长，为 1 sp。
 */
public class FontSizeRange constructor(
    public val min: TextUnit,
    public val max: TextUnit,
) {
    /**
     * Step is not a constructor parameter, so every range steps by DefaultStep. It is declared
     * before the init block, so it is already assigned when the checks read it.
     */
    public val step: TextUnit = DefaultStep

    init {
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0.0f) { "step should be greater than 0, $this" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false
        if (other.min != min) return false
        if (other.max != max) return false
        if (other.step != step) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    public companion object {
        /**
         * 默认步长为 1 sp。
         */
        val DefaultStep: TextUnit = 1.sp
    }
}
