/*
 * Declares the one method a component implements to inject a RawEmailActivity.
 */
package com.at.video.mine.ui.email.raw;

public interface RawEmailActivity_GeneratedInjector {
  void injectRawEmailActivity(RawEmailActivity rawEmailActivity);
}
