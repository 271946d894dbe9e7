/*
 * Subclassing TypeReference keeps the List of IntPrefModel type available to Jackson at runtime.
 */
package app.data

import com.fasterxml.jackson.core.type.TypeReference
import com.selmenix.data.managers.SharedPrefs

class IntPrefListTypeRef : TypeReference<List<SharedPrefs.IntPrefModel>>()
