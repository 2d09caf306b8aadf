/*
 * Declares a single injection method that takes a NovelDetailActivity instance.
 */
package com.at.video.novel.ui.detail;

public interface NovelDetailActivity_GeneratedInjector {
  void injectNovelDetailActivity(NovelDetailActivity novelDetailActivity);
}
