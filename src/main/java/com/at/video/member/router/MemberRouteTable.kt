/*
 * Registers the member module's five activity routes. Only the recharge screen carries 0 and opens
 * for anyone; the pay, gold, purchase-record and detail screens carry LOGIN, so deciding who may
 * open a member screen is done here.
 */
package com.at.video.member.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.member.ui.buy.MineBuyActivity
import com.at.video.member.ui.detail.DetailActivity
import com.at.video.member.ui.gold.GoldActivity
import com.at.video.member.ui.pay.MemberPayActivity
import com.at.video.member.ui.recharge.RechargeActivity

/**
 * The routes of the member module; 10086 marks the screens that need a logged-in user (buying and
 * the user's own records).
 */
class MemberRouteTable : IRouteTable {
    override fun routes() = listOf(
        RouterMeta(ACTIVITY, RechargeActivity::class.java, "/member/RechargeActivity", 0),
        RouterMeta(ACTIVITY, MemberPayActivity::class.java, "/member/MemberPayActivity", LOGIN),
        RouterMeta(ACTIVITY, GoldActivity::class.java, "/member/GoldActivity", LOGIN),
        RouterMeta(ACTIVITY, MineBuyActivity::class.java, "/member/MineBuyActivity", LOGIN),
        RouterMeta(ACTIVITY, DetailActivity::class.java, "/member/DetailActivity", LOGIN),
    )

    private companion object {
        // Kept equal to LOGIN in MineRouteTable, so both modules mark their login-only screens
        // with the same number.
        const val LOGIN = 10086
    }
}
