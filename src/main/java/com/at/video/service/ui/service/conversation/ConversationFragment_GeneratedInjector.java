/*
 * Declares the single method that supplies injected members to a ConversationFragment.
 */
package com.at.video.service.ui.service.conversation;

public interface ConversationFragment_GeneratedInjector {
  void injectConversationFragment(ConversationFragment conversationFragment);
}
