/*
 * Declares a single injection method that takes a NovelOtherActivity instance.
 */
package com.at.video.novel.ui.other;

public interface NovelOtherActivity_GeneratedInjector {
  void injectNovelOtherActivity(NovelOtherActivity novelOtherActivity);
}
