/*
 * Shows the plan passed in the intent and sends one of two payment calls for it, toasting whatever
 * message the backend answers.
 */
package com.at.video.member.ui.pay

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.altemex.network.ApiFactory
import com.at.common.binding.BaseBindingActivity
import com.at.common.utils.ToastUtils
import com.at.video.member.databinding.MemberActivityPayBinding
import com.at.video.member.entity.ComboInfo
import com.at.video.member.http.ApiService
import kotlinx.coroutines.launch

/**
 * Pays for the membership plan in "key_data": with gold ("金币兑换", when the plan can be exchanged),
 * spent by the backend, or with money ("立即购买"), which the backend answers. Membership comes only
 * with the backend's confirmation.
 */
class MemberPayActivity : BaseBindingActivity<MemberActivityPayBinding>() {
    private lateinit var combo: ComboInfo

    override fun createViewBinding() = MemberActivityPayBinding.inflate(layoutInflater)

    override fun initialize(savedInstanceState: Bundle?) {
        // Throws at start when key_data is missing, so every caller must put a ComboInfo there.
        combo = intent.getParcelableExtra("key_data")!!
        requireTitleBar().apply {
            setTitle("会员支付")
            addBackButton(Color.BLACK)
        }
        with(requireBinding()) {
            tvName.text = combo.name
            // Both price labels show cents as whole units by integer division, e.g. 2500 as 25.
            tvPrice.text = "${combo.price / 100}"
            tvMoney.text = "¥${combo.price / 100}"
            tvGoldNum.text = "${combo.goldNumber}金币"
            smbGoldEx.isVisible = combo.exchange == 1
            // The gold path calls buy with the plan id and 1, the money path calls pay with the
            // id; each call hands back only the response message.
            smbGoldEx.setOnClickListener { buy { buy(combo.id, 1).msg } }
            stvBuyNow.setOnClickListener { buy { pay(combo.id).msg } }
        }
    }

    /**
     * Nothing to load here: everything shown comes from the intent.
     */
    override fun loadData() {
    }

    /**
     * Runs the given ApiService call in lifecycleScope, so leaving the screen cancels a pending
     * call, then toasts its message, or an empty text when it is null.
     */
    private fun buy(call: suspend ApiService.() -> String?) {
        lifecycleScope.launch {
            ToastUtils.show(ApiFactory.getInstance().create(ApiService::class.java).call() ?: "")
        }
    }
}
