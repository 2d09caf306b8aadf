/*
 * Declares one method taking a HomeFragment, through which an implementing component fills that
 * fragment's injected members.
 */
package com.at.video.home.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
