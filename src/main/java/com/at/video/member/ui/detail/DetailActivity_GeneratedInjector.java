/*
 * Interface with one method taking a DetailActivity instance to inject.
 */
package com.at.video.member.ui.detail;

public interface DetailActivity_GeneratedInjector {
  void injectDetailActivity(DetailActivity detailActivity);
}
