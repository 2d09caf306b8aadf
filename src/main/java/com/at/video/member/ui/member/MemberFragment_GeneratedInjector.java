/*
 * Interface with one method taking a MemberFragment instance to inject.
 */
package com.at.video.member.ui.member;

public interface MemberFragment_GeneratedInjector {
  void injectMemberFragment(MemberFragment memberFragment);
}
