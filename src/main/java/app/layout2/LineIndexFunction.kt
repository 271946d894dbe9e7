/*
 * Finds the message at one end of a text range after clipping that range to a single line. On
 * invoke it reads the packed range at startIndex and moves each end onto the line from
 * lazyPosition, using the last line when that index is past the line count. If either clipped end
 * equals targetIndex, the message at the other end is returned. Otherwise an end is picked from
 * the direction flags. The Lazy line index is computed on the first invoke and then reused.
 */
package app.layout2

import app.text.PackedRange

class LineIndexFunction(
    val layoutRef: MessageWrapper,
    val startIndex: Int,
    val targetIndex: Int,
    config: DefaultLayoutSettings,
    val lazyPosition: Lazy<Int>
) : () -> Int? {
    val config: LayoutSettings = config

    override fun invoke(): Int? {
        val lineIndex = this.lazyPosition.value
        val isReversed = config.isReversed()
        val mode = config.mode()
        val isMode1 = mode == 1
        
        val ref = layoutRef.textLayout
        val range = ref.packedRange(this.startIndex)
        // The start offset sits in the high 32 bits of the packed range
        var start = (range shr 32).toInt()
        val data = ref.info
        
        val startLine = ref.lineOf(start)
        if (startLine != lineIndex) {
            // A start on another line becomes that line's first offset, so the result stays inside
            // one line even when the range spans several.
            start = if (lineIndex >= data.lineCount) {
                ref.lineStart(data.lineCount - 1)
            } else {
                ref.lineStart(lineIndex)
            }
        }
        
        val endLine = ref.lineOf(PackedRange.endOffset(range))
        // The end is clipped the same way: the range's own end is kept only when it already lies
        // on lineIndex.
        val endOffset = if (endLine == lineIndex) {
            PackedRange.endOffset(range)
        } else if (lineIndex >= data.lineCount) {
            ref.lineEnd(data.lineCount - 1, false)
        } else {
            ref.lineEnd(lineIndex, false)
        }
        
        val target = this.targetIndex
        // A clipped end that equals targetIndex means that end is the target, so the message at
        // the opposite end is returned.
        return if (start == target) {
            this.layoutRef.messageAt(endOffset)
        } else if (endOffset == target) {
            this.layoutRef.messageAt(start)
        } else {
            // Take the end offset when the start index lies past the boundary for this direction
            val pickEnd = if (isReversed xor isMode1) {
                this.startIndex > endOffset
            } else {
                this.startIndex >= start
            }
            
            this.layoutRef.messageAt(if (pickEnd) endOffset else start)
        }
    }
}
