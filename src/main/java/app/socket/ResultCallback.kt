package app.socket

import errors.ErrorResult

/**
 * Receives the answer of a REST request: the parsed body, or the error.
 */
interface ResultCallback {
    fun onSuccess(data: Any)
    fun onError(error: ErrorResult)
}
