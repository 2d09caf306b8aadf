/*
 * Declares the one method a component implements to inject SearchHistoryFragment.
 */
package com.at.video.home.ui.search.history;

// 向SearchHistoryFragment注入依赖的入口
public interface SearchHistoryFragment_GeneratedInjector {
    void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);
}
