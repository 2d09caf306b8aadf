/*
 * Declares the one method a component implements to inject StarFragment.
 */
package com.at.video.home.ui.home.star;

// 向StarFragment注入依赖的入口
public interface StarFragment_GeneratedInjector {
    void injectStarFragment(StarFragment starFragment);
}
