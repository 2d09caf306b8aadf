/*
 * Declares the one method a component implements to inject RecommendFragment.
 */
package com.at.video.home.ui.home.recommend;

// 向RecommendFragment注入依赖的入口
public interface RecommendFragment_GeneratedInjector {
    void injectRecommendFragment(RecommendFragment recommendFragment);
}
