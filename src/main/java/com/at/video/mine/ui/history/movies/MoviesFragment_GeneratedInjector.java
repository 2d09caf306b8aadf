/*
 * Declares the one method a component implements to inject this MoviesFragment.
 */
package com.at.video.mine.ui.history.movies;

public interface MoviesFragment_GeneratedInjector {
  void injectMoviesFragment(MoviesFragment moviesFragment);
}
