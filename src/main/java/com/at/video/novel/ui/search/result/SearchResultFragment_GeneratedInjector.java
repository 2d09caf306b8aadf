/*
 * Declares the one method through which a SearchResultFragment receives its injected dependencies.
 */
package com.at.video.novel.ui.search.result;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
