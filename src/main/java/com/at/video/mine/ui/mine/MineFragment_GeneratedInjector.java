/*
 * Declares the one method a component implements to inject a MineFragment.
 */
package com.at.video.mine.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
