/*
 * Routes the launch and then shows the fragment that matches the alarm state. onCreate leaves
 * early for onboarding or login. Otherwise it starts the foreground service, binds the content to
 * an activity-scoped MainViewModel, and lets screenState choose the fragment and navigation reopen
 * the login. While started, the activity is registered on the EventBus, which turns network events
 * into a socket resync or a banner message.
 */
package com.renrador.gbr.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.socket.SocketManager
import app.util.ConfigPrefs
import com.renrador.gbr.R
import com.renrador.gbr.databinding.MainActivityBinding
import com.renrador.gbr.ui.base.BaseActivity
import com.renrador.gbr.ui.login.LoginActivity
import com.renrador.gbr.ui.login.OnboardingActivity
import com.renrador.gbr.service.EndlessService
import com.renrador.gbr.ui.`object`.ObjectFragment
import com.renrador.gbr.utils.Actions
import events.NetworkAvailableEvent
import events.UpdateRequestEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: onboarding on the first start, the login without a stored PIN, otherwise the
 * fragment of the stored alarm state.
 */
class MainActivity : BaseActivity(R.layout.main_activity) {

    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared before onboarding opens, so the next start goes on to the PIN check;
        // each return stops onCreate right after finish.
        if (ConfigPrefs.isFirstLaunch) {
            ConfigPrefs.setFirstLaunch(false)
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }
        if (ConfigPrefs.password.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // Reached only with a stored PIN, so the service is started only for a logged-in guard,
        // before the view model is created.
        ContextCompat.startForegroundService(this, Intent(this, EndlessService::class.java).setAction(Actions.START.name))
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Binds the layout already set as content instead of inflating a second copy; the first
        // child of android.R.id.content is that layout's root.
        val binding = MainActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.viewModel = viewModel
        viewModel.screenState.observe(this) { state -> showScreen(state) }
        // Any value opens the login, since Login is the only Destination.
        viewModel.navigation.observe(this) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    // The service's network events reach the screen while it is shown.
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkAvailable(event: NetworkAvailableEvent) {
        SocketManager.getInstance().syncAuthState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkLost(event: UpdateRequestEvent) {
        // viewModel is lateinit and unset after the early returns; this handler runs only after
        // onStart, which an activity finished inside onCreate does not reach.
        viewModel.connectionMessage.set(getString(R.string.error_connection_lost))
    }

    private fun showScreen(state: String) {
        val fragment = when (state) {
            "alarm_prompt", "alarm_cancel_prompt" -> AlarmFragment()
            "alarm", "alarm_arrived" -> ObjectFragment()
            else -> IdleFragment()
        }
        val current = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Comparing classes keeps the shown fragment when the state moves within one group: alarm
        // to alarm_arrived keeps the same ObjectFragment. Any unlisted state, such as idle, maps
        // to IdleFragment.
        if (current == null || current.javaClass != fragment.javaClass) replaceFragment(fragment)
    }
}
