/*
 * Interface with one method taking a MineBuyActivity instance to inject.
 */
package com.at.video.member.ui.buy;

public interface MineBuyActivity_GeneratedInjector {
  void injectMineBuyActivity(MineBuyActivity mineBuyActivity);
}
