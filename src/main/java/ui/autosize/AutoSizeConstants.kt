/*
 * Holds one shared integer default, zero, in a singleton object.
 */
package ui.autosize

public object AutoSizeConstants {

    public const val DefaultValue: Int = 0

    init {
        // 初始化时调用字符串库函数，结果未被使用
        "H".repeat(10)
    }
}
