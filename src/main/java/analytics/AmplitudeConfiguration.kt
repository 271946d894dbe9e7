/*
 * Holds the settings read by AmplitudeClient: the Android context, a start time, TrackingDefaults,
 * and the storage, logger and identity providers. The public constructor fills in file storage,
 * console logging and in-memory identity storage. The private constructor takes these providers
 * directly. Each value passed to BaseConfiguration is also declared in the body as a fixed
 * override, so both paths give the same flush size of 30, 30000 ms interval, US server zone and 5
 * retries. Boolean flags in the body are constants that no constructor parameter can change.
 */
package analytics

import android.content.Context
import core.BaseConfiguration
import core.LoggerProvider
import core.ServerZone
import core.StorageProvider
import events.DestinationPlugin
import events.Event
import events.EventPlugin
import identity.IdentityStorageProvider
import identity.MemoryIdentityStorage
import storage.ConsoleLogger
import storage.FileStorageProvider

class AmplitudeConfiguration private constructor(
    val context: Context,
    val startTime: Long,
    val defaultTracking: TrackingDefaults,
    override val storageProvider: StorageProvider,
    override val loggerProvider: LoggerProvider,
    override val identifyStorageProvider: StorageProvider,
    override val identityStorageProvider: IdentityStorageProvider,
) : BaseConfiguration(
    "YOUR_AMPLITUDE_API_KEY",
    30,
    30000,
    "\$default_instance",
    false,
    storageProvider,
    loggerProvider,
    null,
    null,
    null,
    5,
    false,
    ServerZone.US,
    null,
    null,
    null,
    30000L,
    identifyStorageProvider,
    identityStorageProvider
) {
    /**
     * Two separate FileStorageProvider instances are created, one for event storage and one for
     * identify storage.
     */
    constructor(
        context: Context,
        startTime: Long,
        defaultTracking: TrackingDefaults
    ) : this(
        context,
        startTime,
        defaultTracking,
        FileStorageProvider(),
        ConsoleLogger(),
        FileStorageProvider(),
        MemoryIdentityStorage()
    )

    override val flushQueueSize = 30
    override val flushIntervalMillis = 30000

    /**
     * The backslash escapes the dollar sign, so the name literally begins with "$".
     */
    override val instanceName = "\$default_instance"
    override val optOut = false
    override val minEventsPerBatch: Int? = null
    override val proxyUrl: String? = null
    override val errorHandler: ((Event, Int, String) -> Unit)? = null
    override val maxRetries = 5
    override val flushOnBackground = false
    override val serverZone = ServerZone.US
    override val customEndpoint: String? = null
    override val destinationPlugin: DestinationPlugin? = null
    override val eventPlugin: EventPlugin? = null
    val enableLogging = false
    val enableCompression = false
    val enableRetry = false
    val trackingOptions = TrackingOptions()

    val enableIdentify = false
    val enableAutoCapture = true
    /**
     * FlushPluginsTask reads this flag to decide whether to run plugin actions at all.
     */
    val enableBackgroundFlush = true
    val enableDeepLinks = true
    override val sessionTimeoutMillis = 30000L
    /**
     * runStartup reads this flag to decide whether CheckStep runs after LoadStep.
     */
    val enableRemoteConfig = true
}
