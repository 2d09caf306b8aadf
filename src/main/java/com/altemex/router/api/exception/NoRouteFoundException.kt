/*
 * Unchecked exception that carries only a message and extends RuntimeException directly.
 */
package com.altemex.router.api.exception

class NoRouteFoundException (
    message: String
) : RuntimeException(message)
