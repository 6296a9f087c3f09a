package errors

/**
 * A failed request: the HTTP status, 106 for an unknown host, 0 for anything else.
 */
class ErrorResult(val code: Int)
