/*
 * Declares the one method a component implements to inject SearchActivity.
 */
package com.at.video.home.ui.search;

// 向SearchActivity注入依赖的入口
public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
