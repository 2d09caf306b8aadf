/*
 * Turns the screen off and back on with a wake lock, and reports whether the device is
 * interactive. screenOff creates the lock lazily and acquires it. screenOn releases it and drops
 * it, so the next screenOff builds a new lock.
 */
package com.altemex.utils.sensor

import android.content.Context
import android.os.Build
import android.os.PowerManager

class Power(context: Context) {
    private var mWakeLock: PowerManager.WakeLock? = null
    private val mPowerManager: PowerManager
    init {
        mPowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    fun screenOff() {
        if (mWakeLock == null) {
            // On API 21 and later, a proximity lock lets the screen turn off while something is
            // near the sensor. Older versions get a partial lock instead.
            val level = if (Build.VERSION.SDK_INT>=21) PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK else PowerManager.PARTIAL_WAKE_LOCK
            mWakeLock = mPowerManager.newWakeLock(level,"WAKE_LOCK")
        }
        // Because the lock is acquired with a timeout, the system releases it when the timeout
        // elapses, even if screenOn is never called.
        mWakeLock!!.acquire(2147483647L)
    }

    fun screenOn() {
        mWakeLock?.let {
            // With reference counting off, one release frees the lock however many times screenOff
            // acquired it.
            it.setReferenceCounted(false)
            it.release()
            mWakeLock = null
        }
    }

    @Suppress("DEPRECATION")
    fun  isScreenOn():Boolean {
        return if (Build.VERSION.SDK_INT>=20) {
            mPowerManager.isInteractive
        } else {
            mPowerManager.isScreenOn
        }
    }

}
