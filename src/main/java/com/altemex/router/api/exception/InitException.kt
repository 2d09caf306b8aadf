/*
 * Unchecked exception with only a message, extending RuntimeException so no declaration needed.
 */
package com.altemex.router.api.exception

class InitException (
    message: String
) : RuntimeException(message)
