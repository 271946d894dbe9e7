/*
 * Every write helper, whatever its name, ends in write, and every read helper ends in
 * readCustomScalar, so changing either routine changes all callers at once. Writes go value first,
 * then name, leaving the writer on the next field's name. The first field's name must come from
 * elsewhere, because these helpers only write a name after a value.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import i9.CustomScalarAdapters
import i9.b_2
import i9.d_2
import i9.r_2
import m9.JsonReader
import m9.JsonWriter

/**
 * The helpers that the generated adapters share (also imported as ScalarAdapters, FieldWriter, BooleanAdapterUtils,
 * PrimitiveAdapterUtils, AdapterUtils2, AdapterWriter and ActivityCImpl). A write helper writes a field's value through its adapter, then the name
 * of the field that follows it; a read helper reads a custom scalar, which may be null, through the adapter registered
 * for its type.
 */
object AdapterUtils {
    fun <T> write(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        // The value goes out before the name; swapping these two lines would put each value under
        // the wrong field.
        b_2.of(adapter).toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }

    /**
     * writeNonNull and the helpers below it pass their arguments straight through to write without
     * checking for null or adding behaviour of their own, so a null value reaches write unchanged.
     */
    fun <T> writeNonNull(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeValue(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeValueThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeFieldValue(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeNamedField(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeOptional(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeField(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    fun <T> writeNamed(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, adapter, writer, customScalarAdapters, nextName)

    /**
     * As an extension on Adapter, this form is called on the adapter itself; the receiver becomes
     * write's adapter argument.
     */
    fun <T> Adapter<T>.writeValueAndName(value: T, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
        write(value, this, writer, customScalarAdapters, nextName)

    /** Writes the name of an enum field, whose raw value the caller then writes; the other arguments are not used. */
    fun writeField(writer: JsonWriter, name: String, vararg unused: Any?) {
        // Here the order is the reverse of write: the name comes first, and the caller writes the
        // value afterwards.
        writer.name(name)
    }

    /**
     * The adapter is looked up in the first CustomScalarAdapters argument, while the second is the
     * one fromJson receives, so the two need not be the same instance.
     */
    fun <T : Any> readCustomScalar(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
        d_2.nullable(adapters.responseAdapterFor<T>(type)).fromJson(reader, customScalarAdapters)

    fun <T : Any> readScalar(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
        readCustomScalar(adapters, type, reader, customScalarAdapters)

    fun <T : Any> readNullableScalar(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
        readCustomScalar(adapters, type, reader, customScalarAdapters)

    fun <T : Any> readNullable(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? =
        readCustomScalar(adapters, type, reader, customScalarAdapters)

    /**
     * read and Nullable.readScalar fix T to Any, so their callers get an untyped value and must
     * cast it themselves.
     */
    fun read(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? =
        readCustomScalar<Any>(adapters, type, reader, customScalarAdapters)

    object Nullable {
        fun readScalar(adapters: CustomScalarAdapters, type: r_2, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? =
            readCustomScalar<Any>(adapters, type, reader, customScalarAdapters)
    }
}

/**
 * Every alias names the same single object, so a helper reached through any of them is the same
 * function.
 */
typealias ScalarAdapters = AdapterUtils
typealias FieldWriter = AdapterUtils
typealias BooleanAdapterUtils = AdapterUtils
typealias PrimitiveAdapterUtils = AdapterUtils
typealias AdapterUtils2 = AdapterUtils
typealias AdapterWriter = AdapterUtils

/** Writes this adapter's value, then the name of the field that follows it. */
fun <T> Adapter<T>.writeField(value: T, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) =
    AdapterUtils.write(value, this, writer, customScalarAdapters, nextName)
