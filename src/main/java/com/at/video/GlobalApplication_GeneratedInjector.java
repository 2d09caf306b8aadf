/*
 * Declares the one injection method for GlobalApplication, which SingletonC implements.
 */
package com.at.video;

public interface GlobalApplication_GeneratedInjector {
  void injectGlobalApplication(GlobalApplication globalApplication);
}
