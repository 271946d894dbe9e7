/*
 * Wraps an application Context so it can be passed as one object.
 */
package app.brateno

import android.content.Context

class ContextHolder(val appContext: Context)
