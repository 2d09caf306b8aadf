package com.altemex.router.api.facade.template;

/**
 * Fills a target's @Autowired fields. Java, so Kotlin implementations may take the target as
 * Any or Any?.
 */
public interface ISyringe {
    void inject(Object target);
}
