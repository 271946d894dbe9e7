/*
 * Turns the platform's default LocaleList into a LocaleItemList and reuses that result until
 * LocaleList.getDefault returns a different object; the check is identity, not equality.
 */
package app.locale2

import android.os.LocaleList
import app.text.style.LockObject

class LocaleCache {

    private var lastList: LocaleList? = null
    private var cached: LocaleItemList? = null

    private val lock = LockObject()
    fun getLocales(): LocaleItemList {
        val now = LocaleList.getDefault()
        // The lock guards lastList and cached together, so no caller sees one updated without the
        // other.
        synchronized(lock) {
            val current = cached
            // Rebuilt only when the default list is a different instance
            return if (current != null && now === lastList) {
                current
            } else {
                val locales = mutableListOf<LocaleItem>()
                for (i in 0 until now.size()) {
                    locales.add(LocaleItem(JavaLocaleInfo(now[i])))
                }
                LocaleItemList(locales).also {
                    lastList = now
                    cached = it
                }
            }
        }
    }
}
