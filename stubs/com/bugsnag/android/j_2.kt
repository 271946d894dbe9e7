// Stand-in for Bugsnag's obfuscated client access (a = the client, d = notify(throwable, onError));
// hands on to the real Bugsnag 6 client.
package com.bugsnag.android

object j_2 {
    @JvmStatic
    fun a(): j_2 = this

    fun d(exception: Throwable, onError: OnErrorCallback?) = Bugsnag.getClient().notify(exception, onError)
}
