/*
 * Declares the one method a component implements to inject MostFragment.
 */
package com.at.video.home.ui.home.most;

// 向MostFragment注入依赖的入口
public interface MostFragment_GeneratedInjector {
    void injectMostFragment(MostFragment mostFragment);
}
