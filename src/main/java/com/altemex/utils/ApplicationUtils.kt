/*
 * Opens an app's store page, picking the store from the device brand. gotoMarket compares
 * Build.BRAND case-insensitively against two brands and falls back to a market URI for every other
 * device. Each brand path and the fallback throw ActivityNotFoundException when no app can handle
 * the intent. gotoMarket swallows that and every other exception, so a device without a matching
 * store simply shows nothing.
 */
package com.altemex.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object ApplicationUtils {

    /**
     * Only the first two branches use a brand-specific link, and the second keys on appId rather
     * than packageName.
     */
    @JvmStatic
    fun gotoMarket(context: Context, packageName: String, appId: String) {
        try {
            val brand = Build.BRAND
            if (brand.equals("SAMSUNG", ignoreCase = true)) {
                goToSamsungMarket(context, packageName)
            } else if (brand.equals("SONY", ignoreCase = true)) {
                goToSonyMarket(context, appId)
            } else {
                goToDefaultMarket(context, packageName)
            }
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun goToMarketQQ(context: Context, packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // An explicit component targets one store's link activity. If that app is absent, the
            // ActivityNotFoundException is swallowed and no fallback is tried.
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity")
            if (context !is Activity) {
                // Starting an activity from a non-Activity context needs a new task. The same
                // check recurs in every launcher below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }

    @Throws(ActivityNotFoundException::class)
    private fun goToSamsungMarket(context: Context, packageName: String) {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package restricts the view intent to that store app, so the link does not
        // open in a browser.
        intent.`package` = "com.sec.android.app.samsungapps"
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @Throws(ActivityNotFoundException::class)
    private fun goToSonyMarket(context: Context, appId: String) {
        val uri = Uri.parse("http://m.sonyselect.cn/$appId")
        // No package is set, so any app that handles this link, a browser included, may open it.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @Throws(ActivityNotFoundException::class)
    private fun goToDefaultMarket(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
