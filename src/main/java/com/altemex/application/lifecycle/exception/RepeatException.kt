/*
 * Exception whose only content is the message passed to Exception.
 */
package com.altemex.application.lifecycle.exception

class RepeatException(message: String) : Exception(message) {
}
