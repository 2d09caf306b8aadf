package com.altemex.router.annotation

/**
 * Marks a field that Router.inject fills from the intent extras, through the target's
 * `*$$Router$$Autowired` class.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.BINARY)
annotation class Autowired
