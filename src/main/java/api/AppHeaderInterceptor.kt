/*
 * Adds authorization, app version and platform headers to each request that passes through this
 * OkHttp interceptor, then hands the rebuilt request down the chain.
 */
package api

import android.content.Context
import android.os.Build
import com.selmenix.data.managers.SharedPrefs
import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor(private val context: Context, private val sharedPrefs: SharedPrefs)
    : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request
            .newBuilder()

        // Uses longVersionCode on API 28 and later and the older int versionCode before that; any
        // exception during the lookup yields null.
        val appVersion = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
            else
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        } catch (e: Exception) {
            null
        }

        val token = sharedPrefs.getUserToken()

        builder.header("Authorization", "Bearer $token")
        // A failed version lookup still sends this header, with an empty value.
        builder.header("Selmenix-AppVersion", appVersion ?: "")
        builder.header("Selmenix-AppOS", "Android")
        return chain.proceed(builder.build())
    }
}
