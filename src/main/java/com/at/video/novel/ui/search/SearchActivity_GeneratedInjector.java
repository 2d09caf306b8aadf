/*
 * Declares a single injection method that takes a SearchActivity instance.
 */
package com.at.video.novel.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
