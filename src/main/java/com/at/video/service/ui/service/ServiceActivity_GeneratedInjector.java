/*
 * Declares the single method that supplies injected members to a ServiceActivity.
 */
package com.at.video.service.ui.service;

public interface ServiceActivity_GeneratedInjector {
  void injectServiceActivity(ServiceActivity serviceActivity);
}
