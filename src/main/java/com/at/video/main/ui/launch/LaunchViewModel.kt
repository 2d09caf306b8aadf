/*
 * Drives the launch screen: on the InitData event it picks a reachable server, then starts the
 * startup data chain for domains, settings, template, ads and agreements. checkServerUrl probes
 * every configured base URL in parallel, saves the reachable ones and points Constants and
 * ApiFactory at the first before calling initData. The exposed getters build fresh cold flows that
 * the screen collects, and their requests read the shared webmasterId and templateId fields.
 * Template JSON, whether from the server or the bundled data.json asset, goes through parseData,
 * which copies each page section into CacheHelper and then calls StyleUtils.initGlobalConst.
 */
package com.at.video.main.ui.launch

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.video.main.entity.Agreement
import com.at.video.main.entity.AppInfo
import com.at.video.main.entity.Domain
import com.at.video.main.entity.SettingsInfo
import com.at.video.main.entity.TemplateBean
import com.at.video.main.http.ApiService
import com.altemex.network.ApiFactory
import com.altemex.utils.AppUtils
import com.video.module_widget.entity.AdvertisingBean
import com.video.module_widget.exception.ExceptionHandler
import com.video.module_widget.utils.StyleUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class LaunchViewModel @Inject constructor(
    application: Application
) : BaseAndroidViewModel<LaunchUiState, LaunchUiEvent, LaunchUiEffect>(application) {

    /**
     * Sent as belong_webmaster_id by getAgreements, so it must be set before the agreements flow
     * is collected; the empty default is sent unchanged.
     */
    var webmasterId: String = ""
    /**
     * Sent as the id parameter by getTemplate; set it before collecting template.
     */
    var templateId: String = ""

    override fun providerInitialState(): LaunchUiState {
        return LaunchUiState()
    }

    /**
     * InitData is the only event, and it always starts with server selection rather than loading
     * data directly.
     */
    override fun handleEvent(event: LaunchUiEvent) {
        when (event) {
            is LaunchUiEvent.InitData -> {
                checkServerUrl()
            }
        }
    }

    /**
     * Runs on the IO dispatcher; the domain flow passes through the error handler before
     * flatMapConcat, so the save step and collector see only what survives the catch.
     */
    private fun initData() {
        viewModelScope.launch(Dispatchers.IO) {
            showFetchConfigLoading(this@LaunchViewModel)
            getDomains()
                .catch(InitDataErrorHandler(this@LaunchViewModel))
                .flatMapConcat(InitDataSaveDomains(this@LaunchViewModel))
                .collect(LaunchInitDataCollector(this@LaunchViewModel))
        }
    }

    /**
     * Each of these getters creates a new cold flow on every access, so reading a property twice
     * issues the requests twice.
     */
    internal val appInfo get() = getAppInfo()
    /**
     * Settings are fetched first and the template only after settings emit, so SERVICE_URL and the
     * downloaded style are in place before the template is parsed.
     */
    internal val template get() = getSettings().flatMapConcat { getTemplate() }
    internal val splashAd get() = getSplashAd()
    internal val agreements get() = getAgreements()
    internal val emailConfig get() = flow<Boolean> { emitEmailConfig() }

    private fun getEmailConfig(): Flow<Boolean> = flow {
        emit(true)
    }

    private fun checkServerUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            fun cancelAll(deferreds: List<Deferred<String>>) {
                for (deferred in deferreds) {
                    deferred.cancel()
                }
            }

            // Posted before any probing, so the loading effect appears even when a single URL
            // skips the parallel check.
            setEffect(CheckServerLoadingEffect)
            val baseUrls = Constants.BASE_URLS
            // With one configured URL no probe is made and Constants.BASE_URL and the ApiFactory
            // base URL are left as they are.
            if (baseUrls.size == 1) {
                initData()
                return@launch
            }
            // Probe every configured server in parallel
            val deferreds = baseUrls.map {
                var url = it
                if (!url.endsWith("/")) {
                    url = "$url/"
                }
                async { checkServerUrlDeferred(this@LaunchViewModel, url) }
            }
            val urls = ArrayList<String>()
            // Results are awaited in the order of BASE_URLS, not completion order; an empty string
            // marks a URL as unreachable and is dropped.
            for (deferred in deferreds) {
                val result = deferred.await()
                if (result.isNotEmpty()) {
                    urls.add(result)
                }
            }
            // With reachable u1 and u2 the cache stores "u1,u2" under the package name, and u1
            // becomes the active base URL for every later request.
            if (urls.isNotEmpty()) {
                CacheHelper.getInstance().putString(
                    AppUtils.getPackageName(getApplication<Application>()),
                    urls.joinToString(",")
                )
                Constants.BASE_URL = urls[0]
                ApiFactory.getInstance().setBaseUrl(urls[0])
                initData()
            } else {
                // When no server answers, Dismiss is posted before the error so the loading state
                // is cleared first.
                setEffect { LaunchUiEffect.Dismiss }
                setEffect { LaunchUiEffect.AppError("当前环境无法连接服务器，请更换网络") }
            }
        }
    }


    private fun getDomains(): Flow<Domain> = flow { emitDomain() }

    /**
     * Returns the URL itself only when the ping body reports success; a null body, unsuccessful
     * body or any exception all yield an empty string.
     */
    internal suspend fun testUrl(url: String): String {
        return try {
            val response = ApiFactory.getInstance()
                .create(ApiService::class.java)
                .ping("${url}ping")
                .execute()

            val success = response.body()?.success() == true
            if (success) url else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A settings response that is unsuccessful or has null data ends the flow with an Error
     * carrying its msg.
     */
    private fun getSettings(): Flow<SettingsInfo> =
        flow {
            ApiFactory.getInstance()
                .create(ApiService::class.java).getSettings()
                .let {
                    if (it.success() && it.data != null) {
                        Constants.SERVICE_URL = it?.data?.customerServiceAddr ?: ""
                        // Style download failures are caught as Throwable and only logged, so the
                        // settings data is still emitted without a theme.
                        try {
                            getStyle(Constants.BASE_URL + "schema/")
                        } catch (e: Throwable) {
                            Log.e("theme", "getStyle: ${e.message}")
                        }
                        this.emit(it.data!!)
                    } else {
                        throw Error(it.msg)
                    }
                }
        }


    /**
     * The request map holds only belong_webmaster_id; an unsuccessful response or null agreements
     * list throws an Error with the response message.
     */
    private fun getAgreements(): Flow<List<Agreement>> = flow {
        val map = mutableMapOf<String, Any>()
        map["belong_webmaster_id"] = webmasterId
        ApiFactory.getInstance()
            .create(ApiService::class.java)
            .getAgreement(map)
            .let {
                if (!it.success() || it.agreements == null) throw Error(it.message)
                this.emit(it.agreements)
            }
    }


    /**
     * On success the response is emitted; otherwise null is emitted first and then a Toast for
     * code 403 or an app-error effect for other codes.
     */
    private fun getAppInfo(): Flow<AppInfo?> = flow {
        try {
            val it = ApiFactory.getInstance().create(ApiService::class.java).getAppInfo()
            if (it.success()) {
                emit(it)
            } else {
                emit(null)
                if (it.code == 403) {
                    setEffect { LaunchUiEffect.Toast(it.msg()!!) }
                } else {
                    setEffect { LaunchUiEffect.AppError("当前环境无法连接服务器，请更换网络") }
                }
            }
        } catch (e: Exception) {
            Log.e("appinfo", "getAppInfo: ${e.message}")
            setEffect { LaunchUiEffect.AppError("当前环境无法连接服务器，请更换网络") }
        }
    }

    internal fun dataReport() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fully qualified so it calls the top-level package function of the same name instead
            // of recursing into this member.
            com.at.video.main.ui.launch.dataReport()
        }
    }

    /**
     * Any exception from re-uploading stored exceptions is printed and swallowed, so callers never
     * see a failure.
     */
    internal fun reportLog() {
        try {
            val context = getApplication<Application>().applicationContext
            ExceptionHandler.uploadExceptionAgain(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getSplashAd(): Flow<AdvertisingBean?> = flow { emitSplashAd() }

    /**
     * Target path comes from the theme_style cache entry, falling back to theme.json in the app
     * files directory.
     */
    private suspend fun getStyle(url: String) {
        try {
            val fileName = CacheHelper.getInstance().getString("theme_style", null) ?: "${getApplication<Application>().filesDir}/theme.json"
            val responseBody: ResponseBody = ApiFactory.getInstance().create(ApiService::class.java).download(url)
            val inputStream = responseBody.byteStream()
            val fileOutputStream = FileOutputStream(fileName)
            var bufferedReader: BufferedInputStream? = null
            try {
                try {
                    // Copies the download to the file in 4 KB chunks until read returns -1.
                    val buffer = ByteArray(1024 * 4)
                    var len = 0
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fileOutputStream.write(buffer, 0, len)
                    }
                    // Read the saved file back, the response stream is consumed by now
                    bufferedReader = BufferedInputStream(FileInputStream(fileName))
                    // The buffer is sized by available() on the saved file; an empty file raises
                    // NoDataError before any parsing.
                    val total = bufferedReader.available()
                    val data = ByteArray(total)
                    bufferedReader.read(data)
                    if (total == 0) {
                        throw Error("NoDataError")
                    }

                    // Decoded as UTF-8 and handed to parseData, the same path used for template
                    // JSON.
                    val jsonObject = JSONObject(String(data, Charsets.UTF_8))
                    parseData(jsonObject)
                } catch (e: Exception) {
                    throw Error("saveError")
                }
            } finally {
                fileOutputStream.close()
                inputStream.close()
                bufferedReader?.close()
            }
        } catch (e: Exception) {
            throw Error("fileError")
        }
    }

    /**
     * If data.json is missing, unreadable or empty nothing is parsed; malformed non-empty JSON
     * throws JSONException from the JSONObject constructor.
     */
    @Throws(JSONException::class)
    private fun loadDataFromAsset() {
        val context = getApplication<Application>()
        val data = getAssertsFile(context, "data.json")
        val dataString = data?.let { String(it) }
        if (dataString?.isNotEmpty() == true) {
            val jsonObject = JSONObject(
                dataString
            )
            parseData(jsonObject)
        }
    }

    /**
     * global is read from the top-level object and every other key from the nested template
     * object, each stored in CacheHelper under its own name.
     */
    private fun parseData(jsonObject: JSONObject) {
        // Keys are written one by one, so a missing key leaves the earlier ones stored, skips the
        // rest and skips initGlobalConst; the exception is only printed.
        try {
            val template = jsonObject.get("template") as JSONObject
            CacheHelper.getInstance().putString("splash", template.getString("splash"))
            CacheHelper.getInstance().putString("global", jsonObject.getString("global"))
            CacheHelper.getInstance().putString("home", template.getString("home"))
            CacheHelper.getInstance().putString("homeRecommend", template.getString("homeRecommend"))
            CacheHelper.getInstance().putString("homeNewest", template.getString("homeNewest"))
            CacheHelper.getInstance().putString("homeHottest", template.getString("homeHottest"))
            CacheHelper.getInstance().putString("homeCategories", template.getString("homeCategories"))
            CacheHelper.getInstance().putString("homeAlbum", template.getString("homeAlbum"))
            CacheHelper.getInstance().putString("homePeople", template.getString("homePeople"))
            CacheHelper.getInstance().putString("videoFilter", template.getString("videoFilter"))
            CacheHelper.getInstance().putString("videoMore", template.getString("videoMore"))
            CacheHelper.getInstance().putString("articleHome", template.getString("articleHome"))
            CacheHelper.getInstance().putString(
                "articleCategories",
                template.getString("articleCategories")
            )
            CacheHelper.getInstance().putString(
                "articleDetails",
                template.getString("articleDetails")
            )
            CacheHelper.getInstance().putString("articleRead", template.getString("articleRead"))
            CacheHelper.getInstance().putString("atlasHome", template.getString("atlasHome"))
            CacheHelper.getInstance().putString(
                "atlasCategories",
                template.getString("atlasCategories")
            )
            CacheHelper.getInstance().putString(
                "atlasDetails",
                template.getString("atlasDetails")
            )
            CacheHelper.getInstance().putString("atlasMore", template.getString("atlasMore"))
            CacheHelper.getInstance().putString("videoPlayer", template.getString("videoPlayer"))
            CacheHelper.getInstance().putString(
                "videoSynopsis",
                template.getString("videoSynopsis")
            )
            CacheHelper.getInstance().putString(
                "actorDetails",
                template.getString("actorDetails")
            )
            CacheHelper.getInstance().putString(
                "actorDetailsMore",
                template.getString("actorDetailsMore")
            )
            StyleUtils.initGlobalConst()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success the data string is parsed, otherwise the bundled asset is used; the response is
     * emitted either way.
     */
    private fun getTemplate(): Flow<TemplateBean> = flow {
        val map = mutableMapOf<String, Any>()
        map["id"] = templateId
        val data = ApiFactory.getInstance().create(ApiService::class.java).getTemplate(map)
        if (data.success()) {
            // Backslashes are stripped before parsing, so {\"template\":...} becomes
            // {"template":...}; null data becomes an empty string, which the JSONObject
            // constructor rejects.
            val dataString = data.data?.replace("\\", "") ?: ""
            val jsonObject = JSONObject(dataString)
            parseData(jsonObject)
        } else {
            loadDataFromAsset()
        }
        emit(data)
    }


    /**
     * desc:获取assets文件 @param context
     *
     * @param fileName 文件名
     * @return data
     */
    private fun getAssertsFile(context: Context, fileName: String?): ByteArray? {
        // Opening or reading with an IOException yields null, and a null fileName fails the
        // non-null assertion with an exception that is not caught.
        val assetManager: AssetManager = context.assets
        return try {
            val inputStream = assetManager.open(fileName!!)
            var bufferedInputStream: BufferedInputStream? = null
            try {
                bufferedInputStream = BufferedInputStream(inputStream)
                // The whole asset is read in one call into a buffer sized by available().
                val data = ByteArray(bufferedInputStream.available())
                bufferedInputStream.read(data)
                data
            } catch (e: IOException) {
                null
            } finally {
                // Closing errors are ignored so a read result already computed is still returned.
                try {
                    bufferedInputStream?.close()
                } catch (e: Exception) {
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

}
