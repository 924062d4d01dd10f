/*
 * Holds process-wide network defaults as mutable fields of one singleton, so any code can
 * overwrite them at runtime. TaskExecutor copies threadPoolSize (15 by default) when it first
 * initializes and never reads it again. Later changes to that field therefore leave TaskExecutor's
 * pool size alone.
 */
package app.net

import app.cookie.HttpMethod
import app.cookie.UrlScheme
import app.group.model.GroupSize
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Network configuration defaults
object NetConfig {
    // Request Configuration
    var requestMethod: HttpMethod = HttpMethod.POST
    var protocol: UrlScheme = UrlScheme.HTTPS
    /**
     * An EnumSet with a single member by default. Callers that want more versions must add to this
     * set or assign a new one.
     */
    var tlsVersions: EnumSet<TlsVersion> = EnumSet.of(TlsVersion.TLSv1_2)
    var maxRequestsPerHost: Int = GroupSize.LargeGroup.size
    var debug: Boolean = false

    // Thread Configuration
    var threadMode: GroupSize = GroupSize.Single
    var maxThreads: Int = 5
    var minThreads: Int = 5

    // Timeout Configuration
    var connectTimeout: Long = 40000
    /**
     * connectTimeout and readTimeout are bare Longs with no unit of their own. The timeUnit below
     * defaults to milliseconds, under which 40000 would be 40 seconds.
     */
    var readTimeout: Long = 40000
    var timeUnit: TimeUnit = TimeUnit.MILLISECONDS
    var cacheDuration: Duration = 30.toDuration(DurationUnit.DAYS)

    // Retry Configuration
    var maxRetries: Int = 30
    var retryDelay: Long = 1000
    var fallbackEnabled: Boolean = true

    // Thread Pool Configuration
    var threadPoolSize: Int = 15

}
