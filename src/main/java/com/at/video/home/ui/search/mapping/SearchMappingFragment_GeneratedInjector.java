/*
 * Declares the one method that injects dependencies into a SearchMappingFragment.
 */
package com.at.video.home.ui.search.mapping;

public interface SearchMappingFragment_GeneratedInjector {
  void injectSearchMappingFragment(SearchMappingFragment searchMappingFragment);
}
