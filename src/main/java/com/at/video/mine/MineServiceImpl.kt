/*
 * Gives other modules the user and token state through the router, without reaching into the mine
 * module.
 */
package com.at.video.mine

import android.content.Context
import com.at.video.export.mine.IMineService
import com.at.video.export.mine.IToken
import com.at.video.export.mine.IUser
import com.at.video.mine.manager.UserManager
import kotlinx.coroutines.flow.StateFlow

/**
 * The provider at "/mine/MineService": the logged-in user and token for every module, straight
 * from UserManager (restored at start by MineApplication).
 */
class MineServiceImpl : IMineService {

    /**
     * A getter, not a stored value, so every read goes to UserManager's current flow, and
     * collectors see login changes as they happen.
     */
    override val user: StateFlow<IUser?> get() = UserManager.instance.userFlow

    override val token: StateFlow<IToken?> get() = UserManager.instance.tokenFlow

    /**
     * No setup is needed here; the flows already live in UserManager.
     */
    override fun init(context: Context) {
    }
}
