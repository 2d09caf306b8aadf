/*
 * Tracks the device's network connection and reports it to registered OnNetworkChangeListener
 * instances as an Int type from NetworkType. The constructor chooses a source by API level: from
 * O, a callback on the default network; from Lollipop, a callback for a plain NetworkRequest;
 * below Lollipop, a broadcast receiver for connectivity changes. Each source works out a type,
 * usually through NetworkUtils, and hands it to networkChange, which calls every listener in turn.
 * onDestroy unregisters whichever source was chosen and clears the listeners.
 */
package com.altemex.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import com.altemex.utils.NetworkUtils

/**
 * @Desc: 网络监听管理类
 */
class NetworkMonitorManager(context: Context) {
    private val mContext = context.applicationContext
    private val mListenerList = mutableListOf<OnNetworkChangeListener>()
    /**
     * mConnectivityManager and mNetworkMonitorCallback are set only from Lollipop, and
     * mNetworkMonitorReceiver only below it; onDestroy uses the same boundary, so it touches only
     * fields that were initialized.
     */
    private lateinit var mConnectivityManager: ConnectivityManager
    private lateinit var mNetworkMonitorCallback: NetworkMonitorCallback
    private lateinit var mNetworkMonitorReceiver: NetworkMonitorReceiver

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNetworkMonitorCallback = NetworkMonitorCallback()
            mConnectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The default-network callback follows the single network the system currently uses
            // for apps, so onAvailable and onLost track switches of that network.
            mConnectivityManager.registerDefaultNetworkCallback(mNetworkMonitorCallback)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNetworkMonitorCallback = NetworkMonitorCallback()
            mConnectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No capabilities or transports are added to the builder, so the request keeps its
            // defaults and callbacks can fire for several matching networks, not only the default
            // one.
            val builder = NetworkRequest.Builder()
            val request = builder.build()
            mConnectivityManager.registerNetworkCallback(request, mNetworkMonitorCallback)
        } else {
            mNetworkMonitorReceiver = NetworkMonitorReceiver()
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            mContext.registerReceiver(mNetworkMonitorReceiver, filter)
        }
    }

    fun addOnNetworkChangeListener(listener: OnNetworkChangeListener) {
        // Duplicates are ignored, so each listener hears a change once.
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
        }
    }

    fun removeOnNetworkChangeListener(listener: OnNetworkChangeListener) {
        mListenerList.remove(listener)
    }

    private fun networkChange(networkType: Int) {
        // Iterates over a snapshot, so listeners may add or remove listeners during the callback
        // without a ConcurrentModificationException.
        mListenerList.toList().forEach {
            it.networkChange(networkType)
        }
    }

    fun onDestroy() {
        // The Lollipop boundary covers both callback branches of the constructor, since both of
        // them registered mNetworkMonitorCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkMonitorCallback)
        } else {
            mContext.unregisterReceiver(mNetworkMonitorReceiver)
        }
        mListenerList.clear()
    }

    inner class NetworkMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // When the broadcast flags that there is no connectivity at all, the network info is
            // not read and NETWORK_TYPE_UNKNOWN is reported directly.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                networkChange(NetworkType.NETWORK_TYPE_UNKNOWN)
            } else {
                // Otherwise the NetworkInfo attached to the broadcast is mapped to a type by
                // NetworkUtils.
                val info =
                    intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                networkChange(NetworkUtils.getNetworkType(info))
            }
        }
    }

    inner class NetworkMonitorCallback : ConnectivityManager.NetworkCallback() {
        /**
         * A lost network is reported as NETWORK_TYPE_UNKNOWN when no other network is connected,
         * which shares the value 0 with CHINA_MOBILE. Listeners must read it as a network type.
         */
        override fun onLost(network: Network) {
            // Below O the callback is not limited to the default network, so losing one network
            // can leave another connected; in that case the active network's type is reported
            // instead and the method returns early.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val activeInfo = mConnectivityManager.activeNetworkInfo
                if (activeInfo != null && activeInfo.isConnected) {
                    networkChange(NetworkUtils.getNetworkType(activeInfo))
                    return
                }
            }
            networkChange(NetworkType.NETWORK_TYPE_UNKNOWN)
        }

        /**
         * Ignored; only onAvailable and onLost notify listeners.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            bilities: NetworkCapabilities
        ) {
            //网络类型改变会回调

        }

        override fun onUnavailable() {
            //网络不可用
        }

        /**
         * Reports the type of the network that became available. From P, NetworkUtils resolves it
         * from the Network and ConnectivityManager; earlier versions look up that network's
         * NetworkInfo and map it. Each call notifies the listeners again.
         */
        override fun onAvailable(network: Network) {
            //网络可用，有可能是断开连接后有了新的网络
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                NetworkUtils.getNetworkTypeV28(mContext, network, mConnectivityManager)
            } else {
                val info = mConnectivityManager.getNetworkInfo(network)
                NetworkUtils.getNetworkType(info)
            }
            networkChange(type)
        }

        /**
         * Nothing is reported here, so listeners only hear about the loss once onLost arrives.
         */
        override fun onLosing(network: Network, maxMsToLive: Int) {
            //原来有网络，但要断开，由于可能后面立马就会重新建立，所以可以在这里做一些等待处理。
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {

        }
    }
}
