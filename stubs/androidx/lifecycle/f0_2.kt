// Stand-in for the obfuscated name of SavedStateHandle; hands on to androidx.lifecycle.
package androidx.lifecycle

typealias f0_2 = SavedStateHandle
