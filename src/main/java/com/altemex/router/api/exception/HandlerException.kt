/*
 * Unchecked exception that carries only a message; callers need not declare it.
 */
package com.altemex.router.api.exception

class HandlerException (
    message: String
) : RuntimeException(message)
