/*
 * Checks three parts of the common base layer: the hook order and title bar frame of
 * BaseBindingActivity, the state and one-shot effect flows of BaseAndroidViewModel, and
 * CacheHelper's persistence in shared preferences. HookActivity records each hook as it runs, so
 * the order can be asserted after Robolectric's setup. CounterViewModel turns each event into a
 * count increase and one effect.
 */
package com.at.common

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.altemex.widget.TitleBar
import com.at.common.binding.BaseBindingActivity
import com.at.common.databinding.CommonTitleBarFrameBinding
import com.at.common.global.CacheHelper
import com.at.common.mvi.BaseAndroidViewModel
import com.at.common.mvi.IUiEffect
import com.at.common.mvi.IUiEvent
import com.at.common.mvi.IUiState
import com.at.common.mvi.collectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonBaseTest {

    class HookActivity : BaseBindingActivity<CommonTitleBarFrameBinding>() {
        val calls = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be in place before super.onCreate creates any views.
            setTheme(R.style.CommonTheme)
            super.onCreate(savedInstanceState)
        }
        override fun createViewBinding() = CommonTitleBarFrameBinding.inflate(layoutInflater).also { calls += "binding" }
        override fun immersiveBar() { calls += "immersiveBar" }
        override fun initialize(savedInstanceState: Bundle?) {
            calls += "initialize"
            // requireTitleBar already works inside initialize, because the binding and the title
            // bar exist by then.
            requireTitleBar().setTitle("标题")
        }
        override fun observer() { calls += "observer" }
        override fun loadData() { calls += "loadData" }
    }

    @Test
    fun baseActivityRunsHooksInOrderAndShowsTitleBar() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        // All five hooks run once each during setup, with binding first and loadData last.
        assertEquals(listOf("binding", "immersiveBar", "initialize", "observer", "loadData"), activity.calls)
        // The binding's root sits inside a parent whose first child is the TitleBar, so the bar is
        // added around the content rather than being part of the inflated layout.
        val root = activity.requireBinding().root.parent as ViewGroup
        val bar = root.getChildAt(0) as TitleBar
        assertSame(bar, activity.requireTitleBar())
        assertTrue(bar.isShown)
        // The first TextView in the bar holds the title set in initialize.
        assertEquals("标题", (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().first().text)
    }

    data class State(val count: Int = 0, val label: String = "") : IUiState
    object Event : IUiEvent
    data class Effect(val text: String) : IUiEffect

    class CounterViewModel(app: Application) : BaseAndroidViewModel<State, Event, Effect>(app) {
        override fun providerInitialState() = State()
        override fun handleEvent(event: Event) {
            // Each event changes the state once and emits exactly one effect.
            setState { copy(count = count + 1) }
            setEffect { Effect("counted") }
        }
    }

    @Test
    fun viewModelStateReachesCollectorOnlyOnChangeAndEffectOnce() = runBlocking {
        val vm = CounterViewModel(RuntimeEnvironment.getApplication())
        val counts = mutableListOf<Int>()
        // Unconfined runs the collector immediately on each emission, so counts is filled before
        // the next line runs. collectState passes on only the count field.
        val job = launch(Dispatchers.Unconfined) { vm.state.collectState(State::count) { counts += it } }
        vm.setState { copy(label = "other field") }
        vm.sendEvent(Event)
        // Changing only label leaves count at 0 and delivers nothing new, so the list holds just
        // the initial 0 and the 1 from the event.
        assertEquals(listOf(0, 1), counts)
        assertEquals(Effect("counted"), vm.effect.first())
        // A second read times out after 100 ms, showing the effect was delivered once and not
        // replayed.
        assertNull(withTimeoutOrNull(100) { vm.effect.first() })
        job.cancel()
    }

    @Test
    fun cacheHelperKeepsValueAcrossInstances() {
        CacheHelper.getInstance().putString("key_data_3", "http://127.0.0.1:8080/")
        CacheHelper.getInstance().putBoolean("agreed", true)
        // The values are read back through the instance property and then directly from the
        // cache_helper preferences, which shows they are written there.
        assertEquals("http://127.0.0.1:8080/", CacheHelper.instance.getString("key_data_3", ""))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cache_helper", 0)
        assertEquals("http://127.0.0.1:8080/", prefs.getString("key_data_3", ""))
        assertTrue(prefs.getBoolean("agreed", false))
    }
}
