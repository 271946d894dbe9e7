/*
 * Declares a loader that turns a typed request into a flow of responses, and a disposal call.
 */
package imageloader

import api.ApiResponse
import api.Payload
import api.Request
import flow.Flow
import java.io.IOException

interface ImageLoader {
    @Throws(IOException::class)
    fun <D : Payload.Data> load(request: Request<D>): Flow<ApiResponse<D>>

    fun dispose()
}
