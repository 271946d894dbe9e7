// Stands in for okio under its e90 names (the real types): Buffer (g_2), Sink (l0_2, n0_2), ForwardingSink (r_2, and
// q_2 with write under its short name i0), Okio's buffer(sink) (a0_2.a) and blackholeSink (f_2).
package e90

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.blackholeSink
import okio.buffer

typealias g_2 = Buffer
typealias l0_2 = Sink
typealias n0_2 = Sink
typealias r_2 = ForwardingSink

open class q_2(delegate: Sink) : ForwardingSink(delegate) {
    open fun i0(source: Buffer, byteCount: Long) = super.write(source, byteCount)

    override fun write(source: Buffer, byteCount: Long) = i0(source, byteCount)
}

object a0_2 {
    fun a(sink: Sink): BufferedSink = sink.buffer()
}

fun f_2(): Sink = blackholeSink()
