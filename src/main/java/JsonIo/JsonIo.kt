// The JSON reader and writer that some adapters of app.graphql2 name as JsonIo.*: those of m9.
package JsonIo

typealias JsonReader = m9.g_2
typealias JsonWriter = m9.h_2
