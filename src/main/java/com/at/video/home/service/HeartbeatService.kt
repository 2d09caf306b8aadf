/*
 * Keeps a background loop that polls the heartbeat endpoint about every ten seconds while the
 * service is started. After each reply other than 403, it posts an activity data report. The
 * companion start() and stop() methods drive the service through the application context.
 * onStartCommand relaunches the loop, cancelling any earlier one, and onDestroy cancels it. The
 * loop runs in GlobalScope, so only cancelling mHeartbeatJob stops it; a 403 reply ends it after
 * showing SystemDialog with the server's message.
 */
package com.at.video.home.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.at.video.export.mine.IMineService
import com.at.video.home.http.ApiService
import com.altemex.network.ApiFactory
import com.altemex.utils.AppInstance
import com.video.module_widget.api.CommonApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.dialog.SystemDialog
import com.video.module_widget.utils.DataUtils
import com.video.module_widget.utils.PhoneUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 心跳服务
 */
class HeartbeatService : Service() {

    /**
     * Holds the single running loop. It is replaced on each start command and cancelled on
     * destroy.
     */
    private var mHeartbeatJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Every start() call arrives here, so repeated starts restart the loop rather than stacking
     * extra loops. START_NOT_STICKY stops the system from recreating the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startHeartbeat()
        return START_NOT_STICKY
    }

    /**
     * The job is cancelled before super runs. Cancellation takes effect at the loop's next delay
     * or suspending network call.
     */
    override fun onDestroy() {
        mHeartbeatJob?.cancel()
        super.onDestroy()
    }

    private fun startHeartbeat() {
        mHeartbeatJob?.cancel()
        mHeartbeatJob = GlobalScope.launch(Dispatchers.IO) {
            // A network exception waits 10 s and retries. Code 200, 401 or any other non-403 code
            // waits 10 s and then reports. A 403 breaks out of the loop.
            while (true) {
                Log.d("TAG123456", "startHeartbeat")
                val beat = try {
                    // The device strings are built as "Android" plus the OS version, and as brand,
                    // a space, then model.
                    ApiFactory.getInstance().create(ApiService::class.java)
                        .heartbeat(
                            systemVersion = StringBuilder()
                                .append("Android").append(PhoneUtils.getDeviceAndroidVersion())
                                .toString(),
                            deviceName = StringBuilder()
                                .append(PhoneUtils.getDeviceBrand()).append(" ")
                                .append(PhoneUtils.getDeviceModel()).toString()
                        )
                } catch (e: Exception) {
                    //网络异常
                    delay(10000L)
                    // This continue skips the report, so failed heartbeats never trigger data
                    // reporting.
                    continue
                }
                try {
                    var code = beat.code
                    // 401 gets no special handling; it behaves exactly like 200.
                    if (code == 200 || code == 401) {
                        delay(10000L)
                    } else if (code == 403) {
                        Log.d("TAG123456", "startHeartbeat" + beat.message)
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service
                        // context.
                        synchronized(HeartbeatService::class.java) {
                            val intent =
                                Intent(this@HeartbeatService, SystemDialog::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("Message", beat.message)
                            startActivity(intent)
                        }
                        // Once the loop ends the job completes, but the service stays alive. Only
                        // a new start command launches a fresh loop.
                        break
                    } else {
                        delay(10000L)
                    }
                } catch (err: Exception) {
                    delay(10000L)
                    continue
                }
                try {
                    val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                    val report = DataUtils.dataReport(2)
                    val data = report.active_record
                    // The !! throws if active_record is null, and the outer catch then adds a
                    // second 10 s wait. user_id stays null when no user is loaded.
                    data!!.user_id =
                        IMineService.mineService.user.value?.userId
                    params["active_record"] = data
                    // Report failures are only logged. The loop then returns straight to the
                    // heartbeat without any extra wait.
                    try {
                        val response =
                            ApiFactory.getInstance()
                                .create<CommonApiService>(CommonApiService::class.java)
                                .dataReport(GlobalConsts.DATA_REPORT + "/v1/basic_record/create", params)
                        try {
                            if (response.success()) {
                                Log.d("DATA_REPORT", "上报成功")
                            } else {
                                Log.d("DATA_REPORT", "上报失败")
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("Exception", e.message.toString())
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e("Exception", e.message.toString())
                    }
                } catch (err: java.lang.Exception) {
                    delay(10000L)
                    continue
                }
            }
        }
    }

    companion object {
        /**
         * 启动心跳服务
         */
        @JvmStatic
        fun start() {
            val context = AppInstance.application
            context.startService(Intent(context, HeartbeatService::class.java))
        }

        /**
         * 停止心跳服务
         */
        @JvmStatic
        fun stop() {
            val context = AppInstance.application
            // Stopping the service triggers onDestroy, which cancels the heartbeat job.
            context.stopService(Intent(context, HeartbeatService::class.java))
        }
    }

}
