/*
 * Shows the mine tab from three sources. The user comes from the shared
 * IMineService.mineService.user flow, the unread badge from MineViewModel state, and toasts from
 * its effects. onResume asks the view model to refresh the user only while someone is logged in.
 * Every clickable view shares onClick, which maps the view id to a router path. The header and
 * name choose login or user info by whether a user is present. The customer service entry resets
 * the unread count through the view model before opening its screen.
 */
package com.at.video.mine.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.altemex.router.api.launcher.Router
import com.at.common.ImageConfig
import com.at.common.load
import com.at.common.mvi.BaseMviFragment
import com.at.common.mvi.collectState
import com.at.common.utils.ToastUtils
import com.at.video.export.mine.IMineService
import com.at.video.export.mine.IUser
import com.at.video.mine.R
import com.at.video.mine.databinding.MineFragmentMineBinding
import com.video.module_widget.fileUrl
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "mine" tab: the logged-in user's header (name, member state, gold) or the login and register
 * buttons, and the entries to collection, history, purchases, consumption, invitation, customer
 * service and settings. Entries that need an account open login first.
 */
@AndroidEntryPoint(BaseMviFragment::class)
class MineFragment : Hilt_MineFragment<MineFragmentMineBinding, MineViewModel>(), View.OnClickListener {

    /**
     * attachToParent is false because the fragment returns this root and the fragment manager
     * attaches it itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        MineFragmentMineBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = MineViewModel::class.java

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        with(requireBinding()) {
            // All fourteen views share this fragment as listener. A new clickable view needs an
            // entry here and a branch in onClick, or its clicks do nothing.
            listOf(divHeader, llName, stvLogin, stvRegister, stvGold, stvRecharge, stvVipName, tvCollect, tvHistory,
                tvMineBuy, tvDetail, tvInvitation, tvService, tvSettings).forEach { it.setOnClickListener(this@MineFragment) }
        }
    }

    override fun observer() {
        // Each collect suspends for good, so every flow gets its own coroutine. Collecting two
        // flows in one launch would starve the second. Collection is held back while the fragment
        // is not resumed.
        lifecycleScope.launchWhenResumed {
            // The flow holds null while logged out; showUser draws both cases.
            IMineService.mineService.user.collect { showUser(it) }
        }
        lifecycleScope.launchWhenResumed {
            // The count goes straight to BadgeView, which hides at 0 and shows "99+" above 99.
            viewModel.state.collectState(MineUiState::unReadCount) { requireBinding().badge.setBadgeCount(it) }
        }
        lifecycleScope.launchWhenResumed {
            // Only Toast effects are handled; any other effect is dropped.
            viewModel.effect.collect { if (it is MineUiEffect.Toast) ToastUtils.show(it.msg) }
        }
    }

    /**
     * Nothing is loaded here: the header follows the user flow, and the refresh happens in
     * onResume.
     */
    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Reads the current value once. A logged-out user sends no event, so no request is made.
        if (IMineService.mineService.user.value != null) viewModel.sendEvent(MineUiEvent.UserInfo)
    }

    private fun showUser(user: IUser?) {
        with(requireBinding()) {
            // Logged in means only that the flow holds a non-null user.
            val login = user != null
            // A null user gives a null url. Placeholder and error are both the default header, so
            // that image shows while loading and on failure.
            divHeader.load(ImageConfig(url = user?.userAvatar?.fileUrl(),
                error = R.drawable.mine_ic_default_header,
                placeholder = R.drawable.mine_ic_default_header))
            gUser.visibility = if (login) View.VISIBLE else View.GONE
            stvLogin.visibility = if (login) View.GONE else View.VISIBLE
            // The register button and divider copy the login button's visibility, so the three
            // always show or hide together.
            stvRegister.visibility = stvLogin.visibility
            vLoginLine.visibility = stvLogin.visibility
            // Member only when isMember is exactly true; a null user counts as non-member.
            val member = user?.isMember == true
            gMember.visibility = if (member) View.VISIBLE else View.GONE
            gNoMember.visibility = if (member) View.GONE else View.VISIBLE
            ivVipFlag.visibility = gMember.visibility
            stvName.text = user?.userNickname ?: "未登录"
            stvVipName.text = if (member) "尊贵会员" else "开通会员"
            tvVipTime.text = if (member) "会员有效" else ""
            // With no user the text reads "金币:0"; a user with 120 gold reads "金币:120".
            stvGold.text = "金币:" + (user?.userGold ?: "0")
        }
    }

    override fun onClick(v: View) {
        // The user is read at click time, so the header routes by the state at that moment.
        val user = IMineService.mineService.user.value
        when (v.id) {
            R.id.stv_login -> Router.getInstance().build("/mine/LoginActivity").navigation()
            R.id.stv_register -> Router.getInstance().build("/mine/RegisterActivity").withInt("comFrom", 0).navigation()
            R.id.div_header, R.id.ll_name -> navigate(if (user == null) "/mine/LoginActivity" else "/mine/UserInfoActivity")
            R.id.stv_gold -> navigate("/member/GoldActivity")
            R.id.stv_recharge, R.id.stv_vip_name -> navigate("/member/RechargeActivity")
            R.id.tv_collect -> navigate("/mine/CollectActivity")
            R.id.tv_history -> navigate("/mine/HistoryActivity")
            R.id.tv_mine_buy -> navigate("/member/MineBuyActivity")
            R.id.tv_detail -> navigate("/member/DetailActivity")
            R.id.tv_invitation -> navigate("/mine/InvitationActivity")
            R.id.tv_service -> {
                viewModel.sendEvent(MineUiEvent.InitMsgCount)
                navigate("/service/ServiceActivity")
            }
            R.id.tv_settings -> navigate("/mine/SettingsActivity")
        }
    }

    /**
     * Passes the host activity as the context of the navigation.
     */
    private fun navigate(path: String) {
        Router.getInstance().build(path).navigation(requireActivity())
    }
}
