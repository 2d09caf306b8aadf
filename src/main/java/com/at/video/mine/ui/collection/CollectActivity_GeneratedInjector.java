/*
 * Declares the one method a component implements to inject a CollectActivity.
 */
package com.at.video.mine.ui.collection;

public interface CollectActivity_GeneratedInjector {
  void injectCollectActivity(CollectActivity collectActivity);
}
