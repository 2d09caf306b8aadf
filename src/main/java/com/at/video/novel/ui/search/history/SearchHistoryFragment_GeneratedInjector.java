/*
 * Declares a single injection method that takes a SearchHistoryFragment instance.
 */
package com.at.video.novel.ui.search.history;

public interface SearchHistoryFragment_GeneratedInjector {
  void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);
}
