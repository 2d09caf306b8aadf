/*
 * Holds one shared Location, which changes only when getNowLocation runs. That call asks every
 * enabled provider for its last fix and keeps the newest one.
 */
package com.video.module_widget.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.altemex.utils.AppInstance

/**
 * Keeps the device's last known location, read once the location permission is granted.
 */
object LocationManagerUtils {
    var location: Location? = null
        private set

    @SuppressLint("MissingPermission")
    fun getNowLocation(): Location? {
        val manager = AppInstance.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A provider that throws or has no fix drops out, and the fix with the latest time wins.
        // When nothing is found the previous value stays, so an empty read never clears it.
        location = manager.getProviders(true).mapNotNull {
            runCatching { manager.getLastKnownLocation(it) }.getOrNull()
        }.maxByOrNull { it.time } ?: location
        return location
    }
}
