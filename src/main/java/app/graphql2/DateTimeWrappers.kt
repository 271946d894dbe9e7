package app.graphql2

import app.inputs.DateScalar
import app.inputs.DateTimeScalar
import i9.b_2
import i9.q_2
import m9.g_2

/**
 * The adapter registered for the DateTime scalar gives a threeten LocalDateTime; the data classes
 * hold the h90 wrapper, so this adapter wraps on read and unwraps on write.
 */
fun q_2.dateTimeWrapperAdapter(): b_2<h90.h_2> {
    val inner = responseAdapterFor<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar)
    return object : b_2<h90.h_2> {
        override fun b(reader: g_2, customScalarAdapters: q_2) = h90.h_2(inner.b(reader, customScalarAdapters))
        override fun a(writer: m9.h_2, customScalarAdapters: q_2, value: h90.h_2) = inner.a(writer, customScalarAdapters, value.raw)
    }
}

/** The same for the Date scalar, whose registered adapter gives a threeten LocalDate. */
fun q_2.dateWrapperAdapter(): b_2<LocalDate> {
    val inner = responseAdapterFor<org.threeten.bp.LocalDate>(DateScalar.dateScalar)
    return object : b_2<LocalDate> {
        override fun b(reader: g_2, customScalarAdapters: q_2) = inner.b(reader, customScalarAdapters)
        override fun a(writer: m9.h_2, customScalarAdapters: q_2, value: LocalDate) = inner.a(writer, customScalarAdapters, value)
    }
}
