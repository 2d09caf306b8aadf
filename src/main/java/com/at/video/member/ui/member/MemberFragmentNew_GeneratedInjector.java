/*
 * Interface with one method taking a MemberFragmentNew instance to inject.
 */
package com.at.video.member.ui.member;

public interface MemberFragmentNew_GeneratedInjector {
  void injectMemberFragmentNew(MemberFragmentNew memberFragmentNew);
}
