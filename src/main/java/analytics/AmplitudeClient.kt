/*
 * Builds an analytics client on BaseClient that registers a shutdown hook, turns its
 * AmplitudeConfiguration into a BaseComponent with a private per-instance directory, and uses a
 * FriendsManager as its timeline. processEvent hands off to runStartup. runStartup runs LoadStep,
 * runs CheckStep only when remote config is enabled, sets up identity, adds six plugins, and then
 * starts the timeline.
 */
package analytics

import android.content.Context.MODE_PRIVATE
import core.BaseClient
import coreplugins.ExtrasPlugin
import coreplugins.UploadDestinationPlugin
import identity.BaseComponent
import kotlinx.coroutines.launch
import plugins.ConnectivityPlugin
import plugins.DeviceContextPlugin
import plugins.IdentityConnectorPlugin
import plugins.LifecyclePlugin
import startup.CheckStep
import startup.LoadStep

internal class AmplitudeClient(configuration: AmplitudeConfiguration) : BaseClient(configuration) {
    private var started = false

    /**
     * The hook runs at JVM shutdown and closes the timeline's message channel.
     */
    init {
        Runtime.getRuntime().addShutdownHook(
            ShutdownHook(this)
        )
    }

    /**
     * The directory name joins the prefix and instance name, so the default instance gets
     * "amplitude-kotlin-$default_instance".
     */
    override fun createConfiguration() = (configuration as AmplitudeConfiguration).run {
        BaseComponent(
            instanceName,
            apiKey,
            identityStorageProvider,
            context.getDir("$AMPLITUDE_DIRECTORY_PREFIX-$instanceName", MODE_PRIVATE),
            loggerProvider.getLogger(this@AmplitudeClient)
        )
    }

    /**
     * The back-reference lets runStartup reach the client's scope and IO dispatcher through the
     * timeline.
     */
    override fun createTimeline() = FriendsManager().also { it.client = this }

    override suspend fun processEvent(event: BaseComponent) = runStartup(this, event)

    companion object {
        private const val AMPLITUDE_DIRECTORY_PREFIX = "amplitude-kotlin"

        // LoadStep runs before any check or plugin. Identity is set up before the plugins are
        // added. The timeline starts last, in a launched coroutine, so this function returns
        // without waiting for start to finish.
        private suspend fun runStartup(client: AmplitudeClient, event: BaseComponent) {
            LoadStep(client).execute()
            with(client) {
                if ((configuration as AmplitudeConfiguration).enableRemoteConfig) {
                    CheckStep(this).execute()
                }
                setupIdentity(event)

                add(DeviceContextPlugin())
                add(ExtrasPlugin())
                add(ConnectivityPlugin())
                add(LifecyclePlugin())
                add(IdentityConnectorPlugin())
                add(UploadDestinationPlugin())
            }

            // The cast holds because createTimeline always returns a FriendsManager.
            val timeline = client.timeline as FriendsManager
            timeline.client.scope.launch(timeline.client.ioDispatcher) {
                timeline.start()
            }
        }
    }
}
