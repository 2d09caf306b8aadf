/*
 * Declares a single injection method that takes a ReadActivity instance.
 */
package com.at.video.novel.ui.read;

public interface ReadActivity_GeneratedInjector {
  void injectReadActivity(ReadActivity readActivity);
}
