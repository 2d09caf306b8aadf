/*
 * Reads the signing certificates of an installed package and hands them to CipherUtils to get MD5,
 * SHA-1 or SHA-256 signature strings. Each getter defaults to the caller's own package and goes
 * through getSignatures, so all three see the same array. A package that is not installed makes
 * getPackageInfo throw NameNotFoundException.
 */
package com.altemex.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

/**
 * SHA，即安全散列算法（Secure Hash Algorithm）
 * MD5，即消息摘要算法第五版（Message Digest Algorithm 5）
 */
object SignatureUtils {

    @JvmStatic
    private fun getSignatures(context: Context, packageName: String): Array<Signature> {
        val packageManager = context.packageManager
        val signatures: Array<Signature> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo.apkContentsSigners
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }
        return signatures
    }

    /**
     * 获取 MD5 签名
     */
    @JvmStatic
    @JvmOverloads
    fun getMd5(context: Context, packageName: String = context.packageName): String? {
        // Whether this returns null is decided by CipherUtils, not here.
        return CipherUtils.md5Signature(getSignatures(context, packageName))
    }

    /**
     * 获取 SHA1 签名
     */
    @JvmStatic
    @JvmOverloads
    fun getSha1(context: Context, packageName: String = context.packageName): String? {
        return CipherUtils.sha1Signature(getSignatures(context, packageName))
    }

    /**
     * 获取 SHA256 签名
     */
    @JvmStatic
    @JvmOverloads
    fun getSha256(context: Context, packageName: String = context.packageName): String? {
        return CipherUtils.sha256Signature(getSignatures(context, packageName))
    }
}
