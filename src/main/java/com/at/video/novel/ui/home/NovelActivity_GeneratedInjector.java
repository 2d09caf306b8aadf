/*
 * Declares a single injection method that takes a NovelActivity instance.
 */
package com.at.video.novel.ui.home;

public interface NovelActivity_GeneratedInjector {
  void injectNovelActivity(NovelActivity novelActivity);
}
