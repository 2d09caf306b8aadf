/*
 * Declares the one method a component implements to inject DynamicFragment.
 */
package com.at.video.home.ui.home.dynamic;

// 向DynamicFragment注入依赖的入口
public interface DynamicFragment_GeneratedInjector {
    void injectDynamicFragment(DynamicFragment dynamicFragment);
}
