/*
 * Keeps start-screen ads on the device in step with the server each time the service is started.
 * Each start launches one IO coroutine that fetches the ad list as a flow and reads the previously
 * cached list stored under "ads". It deletes image files of ads the server no longer lists,
 * downloads images for ad ids not yet cached, and writes the merged list back as JSON. Cached
 * entries carry their local file path in addr. The job reference lets onDestroy cancel the sync.
 */
package com.at.video.main.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.at.common.global.CacheHelper
import com.altemex.network.ApiFactory
import com.altemex.utils.FileUtils
import com.squareup.moshi.Types
import com.video.module_widget.api.ApiService
import com.video.module_widget.constants.GlobalConsts
import com.video.module_widget.entity.AdvType
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.JsonUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class AdService : Service() {
    /**
     * Every start command reruns the whole sync; START_NOT_STICKY means the system does not
     * recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        saveAd()
        return Service.START_NOT_STICKY
    }

    /**
     * Only the latest sync job is kept here, and that is the one onDestroy cancels.
     */
    private var mAdJob: Job? = null

    private fun saveAd() {
        mAdJob = GlobalScope.launch(Dispatchers.IO) {
            val files = FileUtils.getExternalFilesDirs(this@AdService, "ad")
            // Prefers the "ad" folder under the first external files dir and falls back to
            // filesDir/ad when none is returned.
            val file = files?.firstOrNull() ?: File(filesDir, "ad")
            if (!file.exists()) {
                file.mkdir()
            }
            // Any error from the request is swallowed by catch, so a failed fetch emits nothing
            // and leaves the cache as it was.
            getAd().catch {}.collect {
                val localAdv =
                    CacheHelper.getInstance().getString("ads", null)?.run {
                        val type = Types.newParameterizedType(
                            List::class.java,
                            AdvertisingBean::class.java
                        )
                        val adapter = JsonUtils.moshi.adapter<List<AdvertisingBean>>(type)
                        adapter.fromJson(this)
                    }
                if (!it.isNullOrEmpty()) {
                    val advertisingBeans = mutableListOf<AdvertisingBean>()
                    // Starts from cached entries still listed by the server, so their files are
                    // kept and not fetched again.
                    advertisingBeans.addAll(filterDelete(localAdv, it))
                    it.forEach { ad ->
                        val id = ad.id!!
                        // Matching is by id only; image_url is not compared.
                        if (!isDownload(localAdv, id)) {
                            try {
                                ad.image_url?.run {
                                    var suffix: String =
                                        substring(lastIndexOf("."), length)
                                    if (suffix.length > 4 || suffix.length < 3) {
                                        suffix = ".png"
                                    }
                                    val adFile = File(
                                        file,
                                        System.currentTimeMillis().toString() + suffix
                                    )
                                    if (!adFile.exists()) {
                                        adFile.createNewFile()
                                    }
                                    // saveFile deletes the file and rethrows on failure, so a failed
                                    // download is not recorded and is fetched again next time.
                                    saveFile(adFile, imageUrl(this)!!)
                                    // Only ads whose image saved successfully are added, with addr
                                    // set to the local path.
                                    advertisingBeans.add(ad.copy(addr = adFile.absolutePath))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    val adapter =
                        com.at.common.utils.JsonUtils.getInstance().adapter(List::class.java)
                    val json = adapter.toJson(advertisingBeans)
                    CacheHelper.getInstance()
                        .putString("ads", json)
                } else {
                    //全不存在
                    CacheHelper.getInstance().remove("ads")
                }
            }
        }
    }

    /**
     * True when any cached entry has this id; a null cache gives false.
     */
    private fun isDownload(localAdv: List<AdvertisingBean>?, id: String): Boolean {
        val advs = localAdv?.filter {
            it.id == id
        }
        return !advs.isNullOrEmpty()
    }

    /**
     * Returns cached ads whose id the server still lists and deletes the local file of each cached
     * ad it leaves out.
     */
    private fun filterDelete(
        localAdv: List<AdvertisingBean>?,
        serverAdv: List<AdvertisingBean>?
    ): List<AdvertisingBean> {
        val advertisingBeans = mutableListOf<AdvertisingBean>()
        localAdv?.forEach { lAdv ->
            if (serverAdv.isNullOrEmpty()) {
                lAdv.addr?.apply {
                    File(this).delete()
                }
                return advertisingBeans
            } else {
                val sameIdOnServer = serverAdv.filter {
                    it.id == lAdv.id
                }
                if (!sameIdOnServer.any()) {
                    // 不存在
                    lAdv.addr?.apply {
                        File(this).delete()
                    }
                } else {
                    advertisingBeans.add(lAdv)
                }
            }
        }
        return advertisingBeans
    }

    /**
     * The path is recorded under "launch_ad" only after saveFile returns without throwing.
     */
    private suspend fun saveLaunchAd(path: File, url: String) {
        saveFile(path, url)
        CacheHelper.getInstance().putString("launch_ad", path.absolutePath)
    }
    private suspend fun saveThemeStyle(path: File, url: String) {
        saveFile(path, url)
        CacheHelper.getInstance().putString("theme_style", path.absolutePath)
    }

    /**
     * Streams the response body into path in 4096-byte chunks; use closes both streams.
     */
    private suspend fun saveFile(path: File, url: String) {
        try {
            Log.e("ADV","开始下载广告url:$url ->path:$path")
            val download: ResponseBody =
                ApiFactory.getInstance().create(ApiService::class.java).download(url)
            download.byteStream().use { input ->
                FileOutputStream(path).use {
                    val bytes = ByteArray(4096)
                    var i: Int
                    // read returns -1 at end of stream; i keeps the count so only bytes actually
                    // read are written.
                    while (input.read(bytes).also { read -> i = read } != -1) {
                        it.write(bytes, 0, i)
                    }
                }
            }
        } catch (e: Exception) {
            // The partial file is removed before rethrowing so no truncated image stays on disk.
            path.delete()
            throw e
        }
    }

    private fun getAd(): Flow<List<AdvertisingBean>?> {
        return flow {
            val map = mutableMapOf<String, Any>()
            // The ordinal is sent one-based as a string, e.g. ordinal 0 goes out as "1".
            map["type"] = (AdvType.StartAdv.ordinal + 1).toString()
            map["library_id"] = GlobalConsts.LIBRARY_ID
            val bean =
                ApiFactory.getInstance().create(ApiService::class.java).getAdvertisingList(map)
            // An empty list is emitted as null, which the collector handles the same as no ads.
            if (!bean.list.isNullOrEmpty()) {
                emit(bean.list!!)
            } else {
                emit(null)
            }
        }
    }

    override fun onDestroy() {
        // GlobalScope is not tied to the service, so the job is cancelled here explicitly.
        mAdJob?.cancel()
        super.onDestroy()
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
