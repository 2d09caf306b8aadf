/*
 * Watches whether device location is turned on and passes each change to registered
 * OnLocationChangeListener instances. The constructor picks one source by API level: from KitKat,
 * a broadcast receiver for location mode changes; below KitKat, a content observer on the secure
 * allowed-providers setting, with its callbacks run on the main looper. Both sources end in
 * locationChange, which calls every listener with the new enabled flag. Call onDestroy when done
 * so that it unregisters the same source the constructor chose and drops all listeners.
 */
package com.altemex.utils.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.altemex.utils.SystemUtils

/**
 * @Desc: 定位监听管理类
 */
class LocationMonitorManager(context: Context) {
    /**
     * The application context is used for both registering and unregistering, so the receiver or
     * observer is tied to the app and not to the component that built the manager.
     */
    private val mContext = context.applicationContext
    private val mListenerList = mutableListOf<OnLocationChangeListener>()
    /**
     * Only one of these two fields is initialized, depending on API level, and onDestroy repeats
     * the same KitKat check so that it only touches the one that was set.
     */
    private lateinit var mLocationMonitorReceiver: LocationMonitorReceiver
    private lateinit var mLocationMonitorContentObserver: LocationMonitorContentObserver

    init {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            mLocationMonitorReceiver = LocationMonitorReceiver()
            val filter = IntentFilter(LocationManager.MODE_CHANGED_ACTION)
            mContext.registerReceiver(mLocationMonitorReceiver, filter)
        } else {
            val locationMode =
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            val handler = Handler(Looper.getMainLooper())
            mLocationMonitorContentObserver = LocationMonitorContentObserver(handler)
            mContext.contentResolver.registerContentObserver(
                Settings.Secure.getUriFor(locationMode),
                false,
                mLocationMonitorContentObserver
            )
        }
    }

    fun addOnLocationChangeListener(listener: OnLocationChangeListener) {
        // Duplicates are ignored, so a listener added twice is still notified once per change.
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
        }
    }

    fun removeOnLocationChangeListener(listener: OnLocationChangeListener) {
        mListenerList.remove(listener)
    }

    private fun locationChange(isEnabled: Boolean) {
        // Iterates over a snapshot, so a listener can add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        mListenerList.toList().forEach {
            it.locationChange(isEnabled)
        }
    }

    fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContext.unregisterReceiver(mLocationMonitorReceiver)
        } else {
            mContext.contentResolver.unregisterContentObserver(
                mLocationMonitorContentObserver
            )
        }
        mListenerList.clear()
    }

    inner class LocationMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isEnabled =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    intent.getBooleanExtra(LocationManager.EXTRA_LOCATION_ENABLED, false)
                } else {
                    SystemUtils.isLocationEnabled(mContext)
                }
            locationChange(isEnabled)
        }
    }

    inner class LocationMonitorContentObserver(handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            locationChange(SystemUtils.isLocationEnabled(mContext))
        }

        /**
         * Returning true means changes made by this observer's own process are delivered to it as
         * well.
         */
        override fun deliverSelfNotifications(): Boolean {
            return true
        }
    }
}
