package com.altemex.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

object MetaDataUtils {

    /**
     * 应用在清单 <application> 中声明的 meta-data，没有声明时为空 [Bundle]
     */
    @JvmStatic
    fun getApplicationMetaData(context: Context): Bundle {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData ?: Bundle()
    }
}
