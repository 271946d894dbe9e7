/*
 * Waits until the client is built. Then, only if background flush is enabled, it applies
 * PluginAction to every plugin of each timeline entry while locking that entry's plugin list.
 */
package analytics

import core.PluginAction

internal class FlushPluginsTask(private val client: AmplitudeClient) {
    suspend fun run() {
        client.isBuilt.await()
        if ((client.configuration as AmplitudeConfiguration).enableBackgroundFlush) {
            client.timeline.plugins.forEach {
                synchronized(it.value.plugins) {
                    it.value.plugins.forEach(PluginAction)
                }
            }
        }
    }
}
