/*
 * Controls how a window draws its system bars: transparency, hiding, light icon appearance and
 * colour. For each API level it picks among WindowInsetsController calls, View.systemUiVisibility
 * bits, window flags and, on the oldest paths, reflective vendor helpers. setSystemBarsAppearance
 * writes window flags first and then replaces the decor view's visibility bits as a whole. The
 * immersiveActivity* methods scale the system's own bar background views to zero width and add
 * placeholder views tagged R.id.status_bar_view and R.id.navigation_bar_view; setStatusBarColor
 * and setNavigationBarColor colour only those placeholders, so they do nothing until one of those
 * methods has run. When the system background views do not exist yet, a single hierarchy listener
 * on the decor view waits for them and then removes itself.
 */
package com.altemex.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils
import java.lang.reflect.Field

/**
 * Holds no state of its own. Everything it changes lives on the Window passed in: its flags, its
 * decor view's visibility bits, the placeholder views found by id and any hierarchy listener it
 * installs.
 */
object BarUtils {

    /**
     * @param window window
     * @param darkStatusBar 浅色状态栏
     * @param darkNavigationBar 浅色导航栏
     * @param isShowBar 是否显示状态栏和导航栏
     * @param immersionStatusBar 是否全屏状态栏
     * @param immersionNavigationBar 是否全屏导航栏
     * */
    @JvmStatic
    @JvmOverloads
    fun setSystemBarsAppearance(
        window: Window,
        darkStatusBar: Boolean = false,
        darkNavigationBar: Boolean = false,
        isShowBar: Boolean = true,
        immersionStatusBar: Boolean = false,
        immersionNavigationBar: Boolean = false,
    ) {
        // Window flags are written first. On API 21 and above, setDecorViewFlag then assigns
        // decorView.systemUiVisibility outright, so bits set earlier by showAndHideBar or
        // setLightStatusBar do not survive this call.
        setWindowFlag(window, isShowBar, immersionStatusBar, immersionNavigationBar)
        setDecorViewFlag(
            window,
            darkStatusBar, darkNavigationBar,
            isShowBar,
            immersionStatusBar, immersionNavigationBar
        )
    }

    /**
     * Adds and clears window flags for the requested mode. On API 21 and above it makes the chosen
     * bars transparent and removes the translucent flags, which would otherwise take over from the
     * colour; below that it relies on translucent flags. Example on API 30 with isShowBar true and
     * only immersionStatusBar true: statusBarColor becomes transparent,
     * DRAWS_SYSTEM_BAR_BACKGROUNDS is added, and TRANSLUCENT_STATUS, TRANSLUCENT_NAVIGATION,
     * LAYOUT_NO_LIMITS and FULLSCREEN are cleared.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @JvmStatic
    private fun setWindowFlag(
        window: Window,
        isShowBar: Boolean,
        immersionStatusBar: Boolean,
        immersionNavigationBar: Boolean
    ) {
        // Starts from the window's current flags, so every flag already set is passed to addFlags
        // again; the clear step that runs afterwards still wins for anything in clearFlag.
        var attrsFlag = window.attributes.flags
        var clearFlag: Int
        if (Build.VERSION.SDK_INT >= 21) {
            // This branch runs whenever immersionNavigationBar is true, whatever
            // immersionStatusBar is, and both bars then become transparent.
            if (immersionStatusBar && immersionNavigationBar || immersionNavigationBar) {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //当存在NavigationBar时，消除其对比色
                    window.isStatusBarContrastEnforced = false
                    window.isNavigationBarContrastEnforced = false
                }
            } else if (immersionStatusBar) {
                window.statusBarColor = Color.TRANSPARENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    window.isStatusBarContrastEnforced = false
                }
            }
            //清除半透明的状态栏和导航栏
            clearFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            // The window needs DRAWS_SYSTEM_BAR_BACKGROUNDS to draw the statusBarColor and
            // navigationBarColor set above itself.
            attrsFlag = attrsFlag or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        } else {
            // API 19 and 20 have no bar colours, so the translucent flags are the only way to let
            // content show under each bar, added per bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (immersionStatusBar) {
                    attrsFlag = attrsFlag or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                }
                if (immersionNavigationBar) {
                    attrsFlag = attrsFlag or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                }
            }
            // -1 means "no translucent flags to remove" below API 21. It stays that way only when
            // the bars are hidden; otherwise the block below turns it into a real mask.
            clearFlag = -1
        }
        // Hidden bars let the window extend past the screen decorations and hide the status bar
        // with FULLSCREEN. Shown bars put those two flags into the clear mask instead; below API
        // 21 the mask goes from -1 to LAYOUT_NO_LIMITS | FULLSCREEN.
        if (!isShowBar) {
            attrsFlag = attrsFlag or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            //显示状态栏和导航栏时清除全屏相关标志
            clearFlag = (if (clearFlag != -1) clearFlag or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) or WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        // Adding before clearing matters: a flag that is both in the window's existing flags and
        // in clearFlag ends up cleared, because clearFlags runs last.
        window.addFlags(attrsFlag)
        if (clearFlag != -1) {
            window.clearFlags(clearFlag)
        }
    }
    /**
     * API 30 variant that sets colours and contrast like the API 21 branch above, but only adds
     * flags and never clears any.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    @JvmStatic
    private fun setWindowFlag30(
        window: Window,
        immersionStatusBar: Boolean,
        immersionNavigationBar: Boolean
    ) {
        var attrsFlag = window.attributes.flags
        if (immersionStatusBar && immersionNavigationBar || immersionNavigationBar) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            //当存在NavigationBar时，消除其对比色
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        } else if (immersionStatusBar) {
            window.statusBarColor = Color.TRANSPARENT
            window.isStatusBarContrastEnforced = false
        }
        attrsFlag = attrsFlag or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(attrsFlag)
    }

    /**
     * Builds one systemUiVisibility value from the immersion, light-icon and visibility options
     * and assigns it to the decor view; below API 21 nothing happens. Example on API 26 with
     * immersionStatusBar and darkStatusBar true and bars shown: LAYOUT_STABLE | LAYOUT_FULLSCREEN
     * | LIGHT_STATUS_BAR. With isShowBar false, IMMERSIVE_STICKY, HIDE_NAVIGATION and FULLSCREEN
     * are added as well.
     */
    @JvmStatic
    private fun setDecorViewFlag(
        window: Window,
        darkStatusBar: Boolean,
        darkNavigationBar: Boolean,
        isShowBar: Boolean,
        immersionStatusBar: Boolean,
        immersionNavigationBar: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var decorViewFlag = -1
            // The LAYOUT_* bits only let content lay out under the bars and do not hide them. With
            // neither immersion option set, the base value is 0.
            decorViewFlag = if (immersionStatusBar && immersionNavigationBar) {
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            } else if (immersionStatusBar) {
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else if (immersionNavigationBar) {
                (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                0
            }
            //设置浅色状态栏
            if (darkStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorViewFlag = decorViewFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            if (darkNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorViewFlag = decorViewFlag or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }

            //隐藏状态栏和导航栏
            if (!isShowBar) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) decorViewFlag =
                    decorViewFlag or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN else decorViewFlag =
                    if (decorViewFlag != -1) decorViewFlag or View.SYSTEM_UI_FLAG_LOW_PROFILE else View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
            // This is a plain assignment, not an OR, so any visibility bit not computed above is
            // dropped.
            window.decorView.systemUiVisibility = decorViewFlag

            // Only API 21 and 22 get here, because the method starts at 21 and LIGHT_STATUS_BAR
            // covers 23 and up. The vendor helpers run after the assignment above, so the bit
            // oppoLightStatusBar changes in systemUiVisibility is not overwritten by it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (DeviceUtils.isMiUi()) {
                    miUiStatusBar(window, darkStatusBar)
                } else if (DeviceUtils.isFlyMe()) {
                    flyMeLightStatusBar(window, darkStatusBar)
                } else if (android.os.Build.MANUFACTURER.equals("OPPO", ignoreCase = true)) {
                    oppoLightStatusBar(window, darkStatusBar)
                }
            }
        }
    }

    /**
     * API 30 variant built on setDecorFitsSystemWindows and WindowInsetsController instead of
     * visibility bits.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun setDecorViewFlag30(
        window: Window,
        darkStatusBar: Boolean,
        darkNavigationBar: Boolean,
        isShowBar: Boolean,
        immersionStatusBar: Boolean,
        immersionNavigationBar: Boolean
    ) {
        // The decor view fits content to the insets itself only when the bars are shown and
        // neither is immersive; any immersion lets content draw under the bars.
        window.setDecorFitsSystemWindows(isShowBar && !immersionStatusBar && !immersionNavigationBar)
        // With only the status bar immersive, content would also slide under the navigation bar.
        // The content view therefore gets bottom padding equal to the navigation-bar inset.
        if (isShowBar && immersionStatusBar && !immersionNavigationBar) {
            val view = window.findViewById<View>(android.R.id.content)
            doOnApplyWindowInsets(view)
        }
        // When the decor view has no insets controller, both the appearance and the show/hide
        // steps are skipped; only the two steps above run.
        window.decorView.windowInsetsController?.let {
            var lightFlag = -1
            lightFlag = if (darkStatusBar && darkNavigationBar) {
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            } else if (darkStatusBar) {
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            } else if (darkNavigationBar) {
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            } else {
                -1
            }
            //设置对比色
            if (lightFlag != -1) {
                it.setSystemBarsAppearance(lightFlag, lightFlag)
            }
            //设置状态栏和导航栏显示隐藏
            var behavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Hidden bars can be brought back for a while by a swipe; shown bars use the default
            // behaviour.
            if (!isShowBar) {
                it.hide(WindowInsets.Type.systemBars())
                behavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                it.show(WindowInsets.Type.systemBars())
                behavior = WindowInsetsController.BEHAVIOR_DEFAULT
            }
            it.systemBarsBehavior = behavior
        }
    }

    /**
     * 显示或隐藏状态栏和导航栏
     * @param isShow 全屏模式 = !isShow
     * */
    @JvmStatic
    fun showAndHideBar(window: Window, isShow: Boolean) {
        // Toggles only bar visibility and leaves other appearance settings alone. From API 30 it
        // uses controller hide/show plus a behaviour. On API 19–29 it sets or clears just
        // IMMERSIVE_STICKY, HIDE_NAVIGATION and FULLSCREEN. Older versions use the FULLSCREEN
        // window flag and the LOW_PROFILE bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let {
                var behavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (!isShow) {
                    it.hide(WindowInsets.Type.systemBars())
                } else {
                    it.show(WindowInsets.Type.systemBars())
                    behavior = WindowInsetsController.BEHAVIOR_DEFAULT
                }
                // The behaviour is applied after show or hide: swipe-to-reveal while hidden,
                // default while shown.
                it.systemBarsBehavior = behavior
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val visibility = window.decorView.systemUiVisibility
            if (isShow) {
                // The mask keeps every other bit. For example, LAYOUT_STABLE | FULLSCREEN |
                // HIDE_NAVIGATION | IMMERSIVE_STICKY becomes LAYOUT_STABLE alone.
                window.decorView.systemUiVisibility =
                    visibility and (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
            } else {
                window.decorView.systemUiVisibility =
                    visibility or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        } else {
            // Below API 19 there are no hide-navigation or immersive bits. Hiding therefore uses
            // the FULLSCREEN window flag for the status bar and LOW_PROFILE, which only dims the
            // navigation bar.
            if (isShow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
        }
    }

    //=====================================================初始化=======================================================

    @JvmStatic
    fun immersiveStatusBar(window: Window) {
        // Lets content draw under a transparent status bar without changing the navigation bar.
        // From API 29, contrast enforcement is switched off so the system adds no scrim of its
        // own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The colour is made transparent only from API 23 on. API 21 and 22 still get the
            // layout bits below but keep their current status bar colour.
            window.statusBarColor = Color.TRANSPARENT
        }
        // 处理异形屏区域
        NotchUtils.fullScreenWindow(window)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // The OR keeps existing visibility bits, unlike setDecorViewFlag, which replaces them.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = decorView.systemUiVisibility or option
            // The translucent flags are cleared because, while set, they take over from the
            // transparent colour.
            val flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            window.clearFlags(flag)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 a translucent status bar is the only way to draw under it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    @JvmStatic
    fun immersiveNavigationBar(window: Window) {
        // Navigation-bar counterpart: both bars and the navigation divider become transparent
        // where the API allows, and content is laid out under both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //清除NavigationBar对比色
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }
        // 处理状态栏异形屏区域
        NotchUtils.fullScreenWindow(window)
        // From API 30, setDecorFitsSystemWindows(false) alone replaces the layout bits used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            decorView.systemUiVisibility = decorView.systemUiVisibility or option
            val flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            window.clearFlags(flag)
            // Without this flag the window would not draw the transparent bar colours set above
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * 适用于Activity
     */
    @JvmStatic
    fun immersiveActivityStatusBar(window: Window) {
        // For an Activity: content is laid out under the status bar, and a placeholder view
        // coloured by setStatusBarColor replaces the system status bar background. If the
        // placeholder already exists, an earlier call did this setup, so a repeat call returns at
        // once and adds no second layout listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val view = window.decorView.findViewById<View>(R.id.status_bar_view)
            if (view != null) {
                return
            }
            // The decor view's first child is the frame around android.R.id.content; its top
            // margin or top padding is what would push content below the status bar.
            val mContentView = window.decorView as ViewGroup
            val mContentChild = mContentView.getChildAt(0)
            val content =
                window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)
            // This listener is never removed, so every later layout pass strips the frame's top
            // margin and padding again if they come back.
            mContentChild.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    clearTopPaddingAndMargin(mContentChild, content)
                }
            })
            // Also resets the content view's left and right padding to 0; only its bottom padding
            // is kept.
            content.setPadding(0, 0, 0, content.paddingBottom)
            val statusBarBackground =
                window.findViewById<View>(android.R.id.statusBarBackground)
            // If the system has not added its status bar background yet, the else branch waits for
            // it with a hierarchy listener instead of handling it now.
            if (statusBarBackground != null) {
                // 添加Activity中默认存在的状态栏背景View
                createStatusBarView(window, statusBarBackground)
                //使用默认的状态栏,设置statusBarBackground#scaleX=0, 规避掉状态栏
                statusBarBackground.scaleX = 0f
                // Runs once right away so the first layout does not depend on the listener firing.
                clearTopPaddingAndMargin(mContentChild, content)
            } else {
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    // A decor view holds only one hierarchy listener, so this one replaces any
                    // other. It removes itself after the status bar background arrives, and later
                    // child additions are not watched.
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            // 添加Activity中默认存在的状态栏背景View
                            createStatusBarView(window, child)
                            //使用默认的状态栏,设置statusBarBackground#scaleX=0, 规避掉状态栏
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Creates the placeholder at most once per decor view by looking it up by id first. It takes
     * the system background's layout params and joins the same parent, so it takes that view's
     * position and size.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    private fun createStatusBarView(window: Window, statusBarBackground: View) {
        var statusBarView = window.decorView.findViewById<View>(R.id.status_bar_view)
        if (statusBarView == null) {
            statusBarView = View(window.context)
            statusBarView.id = R.id.status_bar_view
            statusBarView.layoutParams = statusBarBackground.layoutParams
            (statusBarBackground.parent as ViewGroup).addView(statusBarView)
        }
    }

    /**
     * Removes the top margin and top padding of the content frame and asks for a new layout only
     * if something changed. Example: topMargin 63 and paddingTop 0 give difHeight 63, the margin
     * becomes 0 and requestLayout runs. With both at 0 nothing happens, so later calls from the
     * layout listener do nothing. The cast expects FrameLayout.LayoutParams and throws a
     * ClassCastException otherwise.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    private fun clearTopPaddingAndMargin(mContentChild: View, content: View) {
        var difHeight = 0
        val layoutParams = mContentChild.layoutParams as FrameLayout.LayoutParams
        val topMargin = layoutParams.topMargin
        if (topMargin > 0) {
            layoutParams.topMargin = 0
            // The params are reassigned so the view applies the changed margin.
            mContentChild.layoutParams = layoutParams
            difHeight = topMargin
        }
        val topPadding = mContentChild.paddingTop
        if (topPadding > 0) {
            // This also zeroes the left and right padding; only the bottom padding is kept.
            mContentChild.setPadding(0, 0, 0, mContentChild.paddingBottom)
            difHeight += topPadding
        }
        if (difHeight > 0) {
            content.requestLayout()
        }
    }

    /**
     * 适用于Activity
     */
    @JvmStatic
    fun immersiveActivityStatusAndNavigationBar(window: Window) {
        // Same scheme as immersiveActivityStatusBar but for both bars, guarded by the navigation
        // placeholder's id. All four margins and paddings of the content frame are cleared. The
        // four branches below cover which system background views already exist, and a listener
        // waits for any that are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val navigationBarView = window.decorView.findViewById<View>(R.id.navigation_bar_view)
            if (navigationBarView != null) {
                return
            }
            val mContentView = window.decorView as ViewGroup
            val mContentChild = mContentView.getChildAt(0)
            val content =
                window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)
            mContentChild.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> clearPaddingAndMargin(mContentChild, content) }
            // All content padding is reset here, unlike the status-only variant, which keeps the
            // bottom padding.
            content.setPadding(0, 0, 0, 0)
            val statusBarBackground =
                window.findViewById<View>(android.R.id.statusBarBackground)
            val navigationBarBackground =
                window.findViewById<View>(android.R.id.navigationBarBackground)
            // When both backgrounds already exist, everything is done now and no listener is
            // installed.
            if (statusBarBackground != null && navigationBarBackground != null) {
                createStatusBarView(window, statusBarBackground)
                statusBarBackground.scaleX = 0f
                createNavigationView(window, navigationBarBackground)
                navigationBarBackground.scaleX = 0f
                clearPaddingAndMargin(mContentChild, content)
            } else if (statusBarBackground != null) {
                createStatusBarView(window, statusBarBackground)
                statusBarBackground.scaleX = 0f
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.navigationBarBackground) {
                            createNavigationView(window, child)
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            } else if (navigationBarBackground != null) {
                createNavigationView(window, navigationBarBackground)
                navigationBarBackground.scaleX = 0f
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            createStatusBarView(window, child)
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            } else {
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    // Counts the backgrounds handled so far; the listener removes itself after the
                    // second match, such as a status background followed by a navigation
                    // background.
                    var removeCount = 0
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            createStatusBarView(window, child)
                            child.scaleX = 0f
                            removeCount++
                        } else {
                            if (child != null && child.id == android.R.id.navigationBarBackground) {
                                createNavigationView(window, child)
                                child.scaleX = 0f
                                removeCount++
                            }
                        }
                        if (removeCount == 2) {
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * 适用于Dialog
     */
    @JvmStatic
    fun immersiveDialogStatusBar(window: Window) {
        // Dialog variant: it only scales the system background to zero width and adds no
        // placeholder, so setStatusBarColor has nothing to colour for this window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val view = window.findViewById<View>(android.R.id.statusBarBackground)
            if (view != null) {
                view.scaleX = 0f
            } else {
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 适用于Dialog
     */
    @JvmStatic
    fun immersiveDialogStatusAndNavigationBar(window: Window) {
        // Dialog variant for both bars, with the same four cases as the Activity version and again
        // no placeholders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val statusBarBackground =
                window.findViewById<View>(android.R.id.statusBarBackground)
            val navigationBarBackground =
                window.findViewById<View>(android.R.id.navigationBarBackground)
            if (statusBarBackground != null && navigationBarBackground != null) {
                statusBarBackground.scaleX = 0f
                navigationBarBackground.scaleX = 0f
            } else if (statusBarBackground != null) {
                statusBarBackground.scaleX = 0f
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.navigationBarBackground) {
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            } else if (navigationBarBackground != null) {
                navigationBarBackground.scaleX = 0f
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            child.scaleX = 0f
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            } else {
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(object :
                    ViewGroup.OnHierarchyChangeListener {
                    var removeCount = 0
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        if (child != null && child.id == android.R.id.statusBarBackground) {
                            child.scaleX = 0f
                            removeCount++
                        } else {
                            if (child != null && child.id == android.R.id.navigationBarBackground) {
                                child.scaleX = 0f
                                removeCount++
                            }
                        }
                        if (removeCount == 2) {
                            (window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                        }
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {}
                })
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Navigation-bar placeholder, created at most once and found by id, with the system
     * background's layout params and parent.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    private fun createNavigationView(window: Window, navigationBarBackground: View) {
        var navigationBarView = window.decorView.findViewById<View>(R.id.navigation_bar_view)
        if (navigationBarView == null) {
            navigationBarView = View(navigationBarBackground.context)
            navigationBarView.id = R.id.navigation_bar_view
            navigationBarView.layoutParams = navigationBarBackground.layoutParams
            (navigationBarBackground.parent as ViewGroup).addView(navigationBarView)
        }
    }

    /**
     * Sets all four margins and paddings of the content frame to 0 when any of them is positive.
     * Example: bottomMargin 48 and everything else 0 leads to all margins set to 0, the params
     * reassigned and one requestLayout. When everything is already 0, no layout is requested.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    private fun clearPaddingAndMargin(mContentChild: View, content: View) {
        var hasChange = false
        val layoutParams = mContentChild.layoutParams as FrameLayout.LayoutParams
        if (layoutParams.leftMargin > 0 || layoutParams.topMargin > 0 || layoutParams.rightMargin > 0 || layoutParams.bottomMargin > 0) {
            layoutParams.leftMargin = 0
            layoutParams.topMargin = 0
            layoutParams.rightMargin = 0
            layoutParams.bottomMargin = 0
            mContentChild.layoutParams = layoutParams
            hasChange = true
        }
        if (mContentChild.paddingLeft > 0 || mContentChild.paddingTop > 0 || mContentChild.paddingRight > 0 || mContentChild.paddingBottom > 0) {
            mContentChild.setPadding(0, 0, 0, 0)
            hasChange = true
        }
        if (hasChange) {
            content.requestLayout()
        }
    }

    // ===================================================================================================================

    /**
     * 设置状态栏颜色
     * @param color 状态栏颜色值
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        // Colours only the placeholder added by the immersiveActivity* methods; the window's own
        // statusBarColor is not touched. Without the placeholder, or below API 21, the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val fakeStatusBarView = window.decorView.findViewById<View>(R.id.status_bar_view)
            if (fakeStatusBarView != null) {
                fakeStatusBarView.setBackgroundColor(color)
            }
        }
    }

    /**
     * 设置导航栏颜色
     * @param color 导航栏颜色值
     */
    @JvmStatic
    fun setNavigationBarColor(window: Window, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same rule for the navigation placeholder: no placeholder, no effect.
            val fakeStatusBarView = window.decorView.findViewById<View>(R.id.navigation_bar_view)
            if (fakeStatusBarView != null) {
                fakeStatusBarView.setBackgroundColor(color)
            }
        }
    }

    /**
     * 处理状态栏浅色字体颜色
     * @param isLightingColor 是否是浅色
     */
    @JvmStatic
    fun setLightStatusBar(window: Window, isLightingColor: Boolean) {
        // isLightingColor true asks for dark icons on a light status bar. API 30+ uses the
        // appearance bit with a mask, API 23–29 the visibility bit, and API 19–22 one of the
        // vendor helpers; anything older is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let {
                if (isLightingColor) {
                    it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    // A value of 0 with the status bit as mask clears only that bit, leaving the
                    // navigation-bar appearance as it was.
                    it.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reading before writing keeps every other visibility bit.
            val systemUiFlag = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (isLightingColor) {
                systemUiFlag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiFlag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–22 have no platform bit for this, so a vendor helper is chosen by device
            // checks; other devices are left unchanged.
            if (DeviceUtils.isMiUi()) {
                miUiStatusBar(window, isLightingColor)
            } else if (DeviceUtils.isFlyMe()) {
                flyMeLightStatusBar(window, isLightingColor)
            } else if (android.os.Build.MANUFACTURER.equals("OPPO", ignoreCase = true)) {
                oppoLightStatusBar(window, isLightingColor)
            }
        }
    }

    /**
     * 处理导航栏浅色字体颜色
     * @param isLightingColor 是否是浅色
     */
    @JvmStatic
    fun setLightNavigationBar(window: Window, isLightingColor: Boolean) {
        // Navigation-bar counterpart; it only acts from API 26, and below that nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let {
                if (isLightingColor) {
                    it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    it.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemUiFlag = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (isLightingColor) {
                systemUiFlag or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                systemUiFlag and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }


    /**
     * Loads a LayoutParams class by name, reads a static int flag from it and invokes
     * Window.setExtraFlags(value, mask) with that flag as the mask, so only that bit is set or
     * cleared. Any exception, such as the class not existing on the device, is caught and ignored,
     * leaving the window unchanged.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @JvmStatic
    private fun miUiStatusBar(window: Window, darkMode: Boolean) {
        try {
            val cls = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val extraFlag =
                ReflectUtils.getFieldValue(cls, "EXTRA_FLAG_STATUS_BAR_DARK_MODE") as Int
            ReflectUtils.getMethod(
                Window::class.java,
                "setExtraFlags",
                Int::class.java, Int::class.java
            )
                .invoke(window, if (darkMode) extraFlag else 0, extraFlag)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses reflection to read a static int flag and an instance int field of
     * WindowManager.LayoutParams, then sets or clears the flag bit in the window's current
     * attributes. Exceptions are caught and ignored.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @JvmStatic
    private fun flyMeLightStatusBar(window: Window, dark: Boolean) {
        try {
            val lp = window.attributes
            val flagDarkStatusBarBool =
                ReflectUtils.getFieldValue(
                    WindowManager.LayoutParams::class.java,
                    "MEIZU_FLAG_DARK_STATUS_BAR_ICON"
                ) as Int
            val meizuFlags: Field =
                ReflectUtils.getField(WindowManager.LayoutParams::class.java, "meizuFlags")
            val value = meizuFlags.getInt(lp)
            meizuFlags.setInt(
                lp,
                if (dark) value or flagDarkStatusBarBool else value and flagDarkStatusBarBool.inv()
            )
            // Changing the field on lp alone does not update the window; the attributes have to be
            // assigned back for the change to apply.
            window.attributes = lp
        } catch (e: Exception) {
        }
    }

    /**
     * Sets or clears the literal bit in the decor view's systemUiVisibility and keeps the other
     * bits; the inner version check means nothing happens below API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmStatic
    private fun oppoLightStatusBar(window: Window, dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            var systemUiFlags = decorView.systemUiVisibility
            systemUiFlags =
                if (dark) systemUiFlags or 0x00000010 else systemUiFlags and 0x00000010.inv()
            decorView.systemUiVisibility = systemUiFlags
        }
    }

    /**
     * Through the Material ViewUtils helper, each insets dispatch adds the navigation-bar bottom
     * inset to the padding the helper supplies and applies it to the view. The insets are returned
     * unchanged rather than consumed.
     */
    private fun doOnApplyWindowInsets(view: View) {
        ViewUtils.doOnApplyWindowInsets(view) { target, compat, padding ->
            val navigationInsets =
                compat.getInsets(WindowInsetsCompat.Type.navigationBars())
            padding.bottom += navigationInsets.bottom
            padding.applyToView(target)
            compat
        }
    }

    @JvmStatic
    fun fitNavigationBar(window: Window, fit: Boolean) {
    }

    @JvmStatic
    fun fitStatusBar(window: Window, fit: Boolean) {
    }

}
