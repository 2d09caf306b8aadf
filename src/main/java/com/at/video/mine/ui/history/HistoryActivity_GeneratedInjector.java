/*
 * Declares the one method a component implements to inject a HistoryActivity.
 */
package com.at.video.mine.ui.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
