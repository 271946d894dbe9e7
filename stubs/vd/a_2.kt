// Stands in for Play's InstallStateUpdatedListener (com.google.android.play:app-update) under its short name: told of
// each install state (a).
package vd

fun interface a_2 {
    fun a(state: td.b_2)
}
