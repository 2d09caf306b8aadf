/*
 * Registers the mine module's routes: the provider, the mine tab fragment, the account activities
 * and the tab fragments of the collection and history screens. Every path must be unique. The two
 * MoviesFragment classes and the two OtherFragment classes share simple names; fully qualified
 * class names tell them apart, and so does the history segment in the paths of the history pair.
 */
package com.at.video.mine.router

import com.altemex.router.annotation.model.RouterMeta
import com.altemex.router.annotation.model.RouterMeta.Type.ACTIVITY
import com.altemex.router.annotation.model.RouterMeta.Type.FRAGMENT
import com.altemex.router.annotation.model.RouterMeta.Type.PROVIDER
import com.altemex.router.api.facade.template.IRouteTable
import com.at.video.mine.MineServiceImpl
import com.at.video.mine.ui.collection.CollectActivity
import com.at.video.mine.ui.email.raw.RawEmailActivity
import com.at.video.mine.ui.email.replace.ReplaceEmailActivity
import com.at.video.mine.ui.history.HistoryActivity
import com.at.video.mine.ui.invitation.InvitationActivity
import com.at.video.mine.ui.login.LoginActivity
import com.at.video.mine.ui.mine.MineFragment
import com.at.video.mine.ui.password.back.BackPasswordActivity
import com.at.video.mine.ui.password.modify.ModifyPasswordActivity
import com.at.video.mine.ui.password.reset.ResetPasswordActivity
import com.at.video.mine.ui.phone.ModifyPhoneActivity
import com.at.video.mine.ui.register.RegisterActivity
import com.at.video.mine.ui.settings.SettingsActivity
import com.at.video.mine.ui.userinfo.UserInfoActivity

/**
 * The routes of the mine module; 10086 marks the screens that need a logged-in user.
 */
class MineRouteTable : IRouteTable {
    /**
     * Login, register, both password-recovery screens, invitation and all fragments carry 0.
     * Changing password, email, phone, profile, settings, collection and history carry LOGIN. The
     * path of ResetPasswordActivity starts its last segment with a lowercase r, unlike the class
     * name, so callers must use that exact spelling.
     */
    override fun routes() = listOf(
        RouterMeta(PROVIDER, MineServiceImpl::class.java, "/mine/MineService", 0),
        RouterMeta(FRAGMENT, MineFragment::class.java, "/mine/MineFragment", 0),
        RouterMeta(ACTIVITY, LoginActivity::class.java, "/mine/LoginActivity", 0),
        RouterMeta(ACTIVITY, RegisterActivity::class.java, "/mine/RegisterActivity", 0),
        RouterMeta(ACTIVITY, BackPasswordActivity::class.java, "/mine/BackPasswordActivity", 0),
        RouterMeta(ACTIVITY, ResetPasswordActivity::class.java, "/mine/resetPasswordActivity", 0),
        RouterMeta(ACTIVITY, ModifyPasswordActivity::class.java, "/mine/ModifyPasswordActivity", LOGIN),
        RouterMeta(ACTIVITY, RawEmailActivity::class.java, "/mine/RawEmailActivity", LOGIN),
        RouterMeta(ACTIVITY, ReplaceEmailActivity::class.java, "/mine/ReplaceEmailActivity", LOGIN),
        RouterMeta(ACTIVITY, ModifyPhoneActivity::class.java, "/mine/ModifyPhoneActivity", LOGIN),
        RouterMeta(ACTIVITY, UserInfoActivity::class.java, "/mine/UserInfoActivity", LOGIN),
        RouterMeta(ACTIVITY, SettingsActivity::class.java, "/mine/SettingsActivity", LOGIN),
        RouterMeta(ACTIVITY, CollectActivity::class.java, "/mine/CollectActivity", LOGIN),
        RouterMeta(ACTIVITY, HistoryActivity::class.java, "/mine/HistoryActivity", LOGIN),
        RouterMeta(ACTIVITY, InvitationActivity::class.java, "/mine/InvitationActivity", 0),
        RouterMeta(FRAGMENT, com.at.video.mine.ui.collection.movies.MoviesFragment::class.java, "/mine/MoviesFragment", 0),
        RouterMeta(FRAGMENT, com.at.video.mine.ui.collection.other.OtherFragment::class.java, "/mine/OtherFragment", 0),
        RouterMeta(FRAGMENT, com.at.video.mine.ui.history.movies.MoviesFragment::class.java, "/mine/history/MoviesFragment", 0),
        RouterMeta(FRAGMENT, com.at.video.mine.ui.history.other.OtherFragment::class.java, "/mine/history/OtherFragment", 0),
    )

    private companion object {
        // Must stay equal to LOGIN in MemberRouteTable, so both modules mark their login-only
        // screens with the same number.
        const val LOGIN = 10086
    }
}
