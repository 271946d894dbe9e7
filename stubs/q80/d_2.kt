// Stands in for okhttp's internal Util under its q80 name: whether assertions are enabled for okhttp (d_2.a), read as
// okhttp reads it (internal there).
package q80

object d_2 {
    val a: Boolean get() = okhttp3.OkHttpClient::class.java.desiredAssertionStatus()
}
