/*
 * Keeps the List of SharedPrefs.Model type available to Jackson at runtime.
 */
package app.data

import com.fasterxml.jackson.core.type.TypeReference
import com.selmenix.data.managers.SharedPrefs

class PrefModelListTypeRef : TypeReference<List<SharedPrefs.Model>>()
