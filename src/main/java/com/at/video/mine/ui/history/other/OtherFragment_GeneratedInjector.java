/*
 * Declares the one method a component implements to inject this OtherFragment.
 */
package com.at.video.mine.ui.history.other;

public interface OtherFragment_GeneratedInjector {
  void injectOtherFragment(OtherFragment otherFragment);
}
