/*
 * Interface with one method taking a RechargeActivity instance to inject.
 */
package com.at.video.member.ui.recharge;

public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity rechargeActivity);
}
