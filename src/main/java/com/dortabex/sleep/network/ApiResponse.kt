package com.dortabex.sleep.network

/**
 * The result of an ApiService call: the parsed body, or why there is none (an HTTP error status,
 * an unreachable server, an unreadable body).
 */
sealed class ApiResponse<out T> {
    data class OnSuccess<out T>(val data: T) : ApiResponse<T>()

    /**
     * Typed with Nothing, so one OnFailure fits ApiResponse of any T.
     */
    data class OnFailure(val throwable: Throwable) : ApiResponse<Nothing>()
}
