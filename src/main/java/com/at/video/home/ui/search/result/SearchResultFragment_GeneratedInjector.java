/*
 * Declares the one method that injects dependencies into a SearchResultFragment.
 */
package com.at.video.home.ui.search.result;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
