/*
 * Triggers single pulses or waveform patterns through the Vibrator service, using VibrationEffect
 * from Android O and the deprecated millisecond and pattern overloads before it. Every method does
 * nothing when the service is unavailable, and the vibrate overloads also stop when the device has
 * no vibrator. The parameterless vibrate pulses for 100 ms at default amplitude. A repeating
 * pattern keeps running until cancel is called.
 */
package com.altemex.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import kotlin.jvm.JvmStatic

object VibratorUtils {

    @JvmStatic
    fun vibrate(context: Context) {
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) ?: return) as Vibrator
        if (!vibrator.hasVibrator()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100)
        }
    }

    @JvmStatic
    fun vibrate(context: Context, milliseconds: Long) {
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) ?: return) as Vibrator
        if (!vibrator.hasVibrator()) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }

    @JvmStatic
    fun vibrate(context: Context, pattern: LongArray, isRepeat: Boolean) {
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) ?: return) as Vibrator
        if (!vibrator.hasVibrator()) {
            return
        }

        // A repeat index of 1 loops from pattern[1], so the delay at pattern[0] plays only once,
        // and -1 plays the pattern a single time. For {500, 200, 300} the device waits 500 ms,
        // then repeatedly buzzes 200 ms and pauses 300 ms.
        val repeat = if (isRepeat) 1 else -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
        }
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, repeat)
        }
    }

    @JvmStatic
    fun cancel(context: Context) {
        val vibrator = (context.getSystemService(Context.VIBRATOR_SERVICE) ?: return) as Vibrator
        vibrator.cancel()
    }
}
