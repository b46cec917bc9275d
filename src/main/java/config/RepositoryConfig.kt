package config

/**
 * The clock app's API service (the "fenleRixApiService" of app/di3/RepositoryProvider id 1), held
 * by alarm.RingtoneDependencies: [execute] sends the query parameters (for example the latitude and
 * longitude of app/timezone/TimezoneByLocationFetcher) and returns the service's answer.
 */
interface RepositoryConfig {
    suspend fun execute(params: Map<*, *>): Any?
}
