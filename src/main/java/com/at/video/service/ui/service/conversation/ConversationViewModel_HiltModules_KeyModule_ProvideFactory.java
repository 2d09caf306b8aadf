/*
 * Supplies the ConversationViewModel key string from KeyModule to Dagger, sharing one stateless
 * factory instance.
 */
package com.at.video.service.ui.service.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, giving one lazily created instance per
    // class loader.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(ConversationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
