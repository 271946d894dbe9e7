// Stands in for okhttp's task (okhttp3.internal.concurrent.Task) under its s80 name, with runOnce under its short name a.
package s80

import okhttp3.internal.concurrent.Task

abstract class a_2(name: String, cancelable: Boolean) : Task(name, cancelable) {
    abstract fun a(): Long

    override fun runOnce(): Long = a()
}
