/*
 * Hosts MemberFragment in a plain FrameLayout that takes the id ll_root as its fragment container.
 */
package com.at.video.member.ui.recharge

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.at.video.member.R
import com.at.video.member.ui.member.MemberFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * "开通会员": the member page with its back button (a non-null key_data, the plan type "1"), where
 * every "buy membership" of the app leads.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RechargeActivity : Hilt_RechargeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id, or the fragment transaction has nothing to target.
        setContentView(FrameLayout(this).apply { id = R.id.ll_root })
        // After recreation the fragment manager restores the fragment by itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.ll_root, MemberFragment().apply { arguments = bundleOf("key_data" to "1") })
                .commit()
        }
    }
}
