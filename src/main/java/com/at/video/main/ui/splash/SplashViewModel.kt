/*
 * Runs the splash screen's startup: an InitData event loads the bundled theme JSON from assets
 * into the cache, then fetches settings and agreements from the server, downloads a remote theme
 * and finally reads a cached splash ad. Loading, Dismiss, Jump and Finish effects tell the screen
 * what to show, and the state holds the ad. parseData is the single place that writes the theme
 * keys into CacheHelper, whether the JSON comes from the asset or from the download.
 * Constants.BASE_URL, which checkServerUrl may change, decides where the theme is downloaded from.
 */
package com.at.video.main.ui.splash

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.at.common.global.CacheHelper
import com.at.common.global.Constants
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.utils.JsonUtils
import com.at.video.main.ConfigManager
import com.squareup.moshi.Types
import com.video.module_widget.entity.AdvertisingBean
import com.at.video.main.entity.AgreementInfo
import com.at.video.main.entity.ConfigInfo
import com.at.video.main.entity.SettingsInfo
import com.at.video.main.http.ApiService
import com.altemex.network.ApiFactory
import com.altemex.utils.AppUtils
import com.video.module_widget.utils.StyleUtils
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashViewModel(application: Application) :
    BaseAndroidViewModel<SplashUiState, SplashUiEvent, SplashUiEffect>(application) {

    override fun providerInitialState(): SplashUiState {
        return SplashUiState()
    }

    /**
     * The asset theme is parsed synchronously before initData starts its coroutine, so cached
     * styles exist even if every network call later fails.
     */
    override fun handleEvent(event: SplashUiEvent) {
        when (event) {
            is SplashUiEvent.InitData -> {
                loadDataFromAsset()
                initData()
            }
        }
    }

    private fun initData(){
        // Runs on IO because the flow makes blocking network calls and file reads.
        viewModelScope.launch(Dispatchers.IO) {
            getConfig().onStart {
                setEffect { SplashUiEffect.Loading("获取配置信息中...") }
            }.catch {
                setEffect { SplashUiEffect.Dismiss }
                setEffect { SplashUiEffect.Finish }
            }.flatMapConcat {
                getSplashAd()
            }.collect {
                setEffect { SplashUiEffect.Dismiss }
                setState { copy(data = it) }
                // A null ad means nothing to show, so the screen is told to jump on at once; a
                // non-null ad only updates state here.
                if (it == null) {
                    setEffect { SplashUiEffect.Jump }
                }
            }
        }
    }

    /**
     * Probes every base URL in parallel and keeps the ones that answer. With a single URL no probe
     * is made and loading starts directly.
     */
    private fun checkServerUrl(){
        viewModelScope.launch(Dispatchers.IO) {
            setEffect { SplashUiEffect.Loading("检测服务器中...") }
            val list = Constants.BASE_URLS
            if(list.size == 1){
                initData()
                return@launch
            }

            val result = list.map {
                var url:String
                // Normalises the trailing slash so that appending URL_PATH_SUFFIX gives one
                // separator, e.g. "a.com" and "b.com/" become "a.com/" and "b.com/".
                if(it.endsWith("/")){
                    url = it
                }else{
                    url = "${it}/"
                }
                // Each probe runs concurrently in the same coroutine scope, so total wait is
                // roughly the slowest probe rather than the sum.
                async {
                    testUrl(url)
                }
            }

            fun cancelAll(list: List<Deferred<String>>){
                list.forEach {
                    it.cancel()
                }
            }

            val successList = arrayListOf<String>()
            // Awaiting in list order keeps successList in the order of BASE_URLS, so the first
            // working URL in that order becomes the active one.
            result.forEach {
                val url = it.await()
                if(url.isNotEmpty()){
                    successList.add(url)
                }
            }
            // Working URLs are cached comma-joined under the package name, and the API client is
            // repointed before loading starts; if none answer, neither happens.
            if(successList.isNotEmpty()){
                CacheHelper.instance.putString(AppUtils.getPackageName(getApplication<Application>()), successList.joinToString(","))
                Constants.BASE_URL = successList[0]
                ApiFactory.instance.setBaseUrl(successList[0] + Constants.URL_PATH_SUFFIX)
                initData()
            }
        }
    }

    /**
     * Returns the URL when the ping body reports success, and an empty string for a failed
     * response, a null body or any exception, so callers only test for emptiness.
     */
    private suspend fun testUrl(url: String): String {
        try {
            val resp = ApiFactory.instance.create(ApiService::class.java).ping(url + Constants.URL_PATH_SUFFIX + "ping")
            val res = resp.execute().body()
            return if(res != null && res.success()){
                url
            }else{
                ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    private fun getConfig(): Flow<ConfigInfo?> {
        // combine emits only after both settings and agreements have emitted; their values are
        // ignored and the config is read from ConfigManager instead.
        return combine(getSettings(), getAgreements()) { _, _ ->
            ConfigManager.instance.getSysConfig()
        }.catch {
            // On any failure the asset theme is reapplied; an Error is rethrown only when
            // ConfigManager has no config, otherwise the existing config is emitted so startup
            // continues.
            loadDataFromAsset()
            if(!ConfigManager.instance.hasConfig()){
                throw Error()
            }else{
                emit(ConfigManager.instance.getSysConfig())
            }
        }
    }

    /**
     * 获取设置
     */
    private fun getSettings(): Flow<SettingsInfo> {
        return flow {
            val result = ApiFactory.instance.create(ApiService::class.java).getSettings()
            // Both a success flag and non-null data are required; otherwise the server message
            // becomes the Error that ends the flow.
            if (result.success() && result.data != null) {
                val settings = result.data!!
                Constants.SERVICE_URL = settings.customerServiceAddr
                try {
                    // The theme is fetched from BASE_URL plus "schema/", and any failure there
                    // fails the whole settings flow.
                    getStyle(Constants.BASE_URL + "schema/")
                }catch (ex: Exception){
                    throw Error(ex.message)
                }
                emit(settings)
            } else {
                throw Error(result.msg)
            }
        }
    }

    /**
     * 获取协议
     */
    private fun getAgreements(): Flow<AgreementInfo> {
        return flow {
            val result = ApiFactory.instance.create(ApiService::class.java).getAgreements()
            if (result.success() && result.data != null) {
                emit(result.data!!)
            } else {
                throw Error(result.msg)
            }
        }
    }

    fun getSplashAd(): Flow<AdvertisingBean?> {
        return flow {

            var adConfig:AdvertisingBean? = null
            try {
                // A missing "ads" entry throws at the !! and an empty list throws at [0]; both are
                // caught, leaving adConfig null. Only the first ad is used.
                val cache = CacheHelper.instance.getString("ads", null)!!
                adConfig = JsonUtils.getInstance().adapter<List<AdvertisingBean>>(Types.newParameterizedType(List::class.java, AdvertisingBean::class.java)).fromJson(cache)!![0]
            }catch (e:Exception){

            }
            emit(adConfig)
        }
    }


    /**
     * 获取主题样式
     */
    private suspend fun getStyle(url: String) {
        try {
            // The download target path comes from the "theme_style" cache entry.
            val outputFile = CacheHelper.instance.getString(
                "theme_style", ""
            )

            val apiService = ApiFactory.instance.create(ApiService::class.java)
            val response = apiService.download(url)
            val inputStream = response.byteStream()
            val outputStream = FileOutputStream(outputFile)

            val buffer = ByteArray(4096)
            var length: Int
            var bins:BufferedInputStream? = null
            try {
                // Copies the response in 4096-byte chunks until read returns -1.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }

                // The saved file is read back in full, with available() used as its size, so the
                // parsed theme is what is on disk.
                bins = BufferedInputStream(FileInputStream(outputFile))
                val len = bins.available()
                val cacheData = ByteArray(len)
                bins.read(cacheData)
                // An empty download is treated as an error instead of being parsed.
                if (len == 0) {
                    throw Error("NoDataError")
                }
                // 将 JSON 字符串转换为 JSONObject
                parseData(JSONObject(String(cacheData)))
            } catch (e: Exception) {
                // Any copy or parse exception is logged and rethrown as an Error; the finally
                // block still closes all three streams.
                Log.e("Launch", "saveError")
                throw Error("saveError")
            }finally {
                outputStream.close()
                inputStream.close()
                bins?.close()
            }
        } catch (e: Exception) {
            Log.e("Launch", "fileError")
            throw Error("fileError")
        }
    }

    private fun loadDataFromAsset() {
        // 使用 AssetManager 获取 Asset 文件的输入流
        val json = getAssertsFile(getApplication(),"data.json")
        // A missing or empty data.json leaves the cache untouched.
        if (json != null && json.isNotEmpty()) {
            parseData(JSONObject(String(json)))
        }
    }

    /**
     * 解析数据
     */
    private fun parseData(json: JSONObject){
        // Every key is required: a missing "template" fails the cast and a missing key makes
        // getString throw, leaving keys written before it in place. "global" is read from the top
        // level and all other keys from template.
        val template: JSONObject = json["template"] as JSONObject
        //缓存约定的主题样式
        //启动页
        CacheHelper.instance.putString("splash", template.getString("splash"))
        //全局配置
        CacheHelper.instance.putString("global", json.getString("global"))
        //首页
        CacheHelper.instance.putString("home",  template.getString("home"))
        //首页（推荐）
        CacheHelper.instance.putString("homeRecommend",  template.getString("homeRecommend"))
        //首页（最新）
        CacheHelper.instance.putString("homeNewest",  template.getString("homeNewest"))
        //首页（最热）
        CacheHelper.instance.putString("homeHottest",  template.getString("homeHottest"))
        //首页（分类）
        CacheHelper.instance.putString("homeCategories",  template.getString("homeCategories"))
        //首页（合集）
        CacheHelper.instance.putString("homeAlbum",  template.getString("homeAlbum"))
        //首页（演员）
        CacheHelper.instance.putString("homePeople",  template.getString("homePeople"))
        //影片筛选
        CacheHelper.instance.putString("videoFilter",  template.getString("videoFilter"))
        //视频剧情简介
        CacheHelper.instance.putString("videoMore",  template.getString("videoMore"))
        //文章首页
        CacheHelper.instance.putString("articleHome",  template.getString("articleHome"))
        //文章分类查看
        CacheHelper.instance.putString("articleCategories",  template.getString("articleCategories"))
        //文章详情
        CacheHelper.instance.putString("articleDetails",  template.getString("articleDetails"))
        //文章阅读
        val articleRead =  template.getJSONObject("articleRead")
        // articleRead is an object whose integer "style" is stored as a string, e.g. {"style":2}
        // becomes "2".
        CacheHelper.instance.putString("articleRead", articleRead.getInt("style").toString())
        //图集首页
        CacheHelper.instance.putString("atlasHome",  template.getString("atlasHome"))
        //图集分类
        CacheHelper.instance.putString("atlasCategories",  template.getString("atlasCategories"))
        //图集详情
        CacheHelper.instance.putString("atlasDetails",   template.getString("atlasDetails"))
        //图集更多
        CacheHelper.instance.putString("atlasMore",   template.getString("atlasMore"))
        //视频播放界面
        CacheHelper.instance.putString("videoPlayer",   template.getString("videoPlayer"))
        //视频播放(简介)
        CacheHelper.instance.putString("videoSynopsis",   template.getString("videoSynopsis"))
        //演员详情
        CacheHelper.instance.putString("actorDetails",   template.getString("actorDetails"))
        //演员更多
        CacheHelper.instance.putString("actorDetailsMore",   template.getString("actorDetailsMore"))
        //更新主题时，初始化
        StyleUtils.initGlobalConst()
    }

    /*
    * 获取assets目录下的文件
    * */
    private fun getAssertsFile(context: Context, fileName: String?): ByteArray? {
        // Reads the whole asset into a byte array sized by available(); any IOException yields
        // null, and failures while closing are ignored.
        val assetManager = context.assets
        return try {
            val stream = assetManager.open(fileName!!)
            var inputStream: BufferedInputStream? = null
            try {
                inputStream = BufferedInputStream(stream)
                val `in` = ByteArray(inputStream.available())
                inputStream.read(`in`)
                `in`
            } catch (e: IOException) {
                null
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close()
                    }
                } catch (ignored: Exception) {
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

}
