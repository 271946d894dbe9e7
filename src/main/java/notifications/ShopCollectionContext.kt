/*
 * Bundles the application context and preferences that the collection subscription actions use.
 */
package notifications

import android.content.Context
import com.selmenix.data.managers.SharedPrefs

class ShopCollectionContext(
    val appContext: Context,
    val sharedPreferences: SharedPrefs
)
