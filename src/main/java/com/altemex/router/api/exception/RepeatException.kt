/*
 * Checked exception carrying a message; Java callers must catch or declare it.
 */
package com.altemex.router.api.exception

class RepeatException (
    message: String
) : Exception(message)
