/*
 * Declares a single injection method that takes a NovelMenuActivity instance.
 */
package com.at.video.novel.ui.menu;

public interface NovelMenuActivity_GeneratedInjector {
  void injectNovelMenuActivity(NovelMenuActivity novelMenuActivity);
}
