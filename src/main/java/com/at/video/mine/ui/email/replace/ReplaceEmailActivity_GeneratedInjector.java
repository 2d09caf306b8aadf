/*
 * Declares the one method a component implements to inject a ReplaceEmailActivity.
 */
package com.at.video.mine.ui.email.replace;

public interface ReplaceEmailActivity_GeneratedInjector {
  void injectReplaceEmailActivity(ReplaceEmailActivity replaceEmailActivity);
}
