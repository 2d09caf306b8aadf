/*
 * Registers and unregisters a listener on the default proximity sensor at normal delay, holding
 * the manager and sensor only while a registration is active.
 */
package com.altemex.utils.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class DistanceSensor {
    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null

    fun registerSensor(context: Context, listener: SensorEventListener) {
        mSensorManager = (context.getSystemService(Context.SENSOR_SERVICE)) as SensorManager?
        mSensorManager?.run {
            mSensor = getDefaultSensor(Sensor.TYPE_PROXIMITY)
            // With no proximity sensor, the manager is cleared so a later unRegisterSensor does
            // nothing.
            mSensor?.also { registerListener(listener, it, SensorManager.SENSOR_DELAY_NORMAL) }?: run { mSensorManager = null }
        }
    }

    /**
     * Clears both references so the next registerSensor looks them up again.
     */
    fun unRegisterSensor(listener: SensorEventListener) {
        mSensorManager?.run {
            unregisterListener(listener, mSensor)
            mSensor = null
            mSensorManager = null
        }
    }
}
