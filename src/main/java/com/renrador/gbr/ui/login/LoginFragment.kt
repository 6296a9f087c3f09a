/*
 * Drives the login screen. It shares an activity-scoped LoginViewModel, turns its navigation
 * values into starting MainActivity or AboutActivity, and shows a one-time terms panel with a
 * clickable privacy link. A default-network callback is created in onViewCreated, registered in
 * onResume and unregistered in onPause. It reports loss to the view model and retries login when a
 * network returns. At creation it also requests fine location and then, on Android Q and later,
 * checks background location.
 */
package com.renrador.gbr.ui.login

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.databinding.LoginFragmentBinding
import com.renrador.gbr.ui.about.AboutActivity
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import dialog.BackgroundLocationDialog
import kotlin.math.roundToInt
import pub.devrel.easypermissions.EasyPermissions
import com.renrador.gbr.R
import app.util.ConfigPrefs
import app.util.FileLogger

/**
 * Request code that ties the request in requestLocationPermission to its result in
 * onRequestPermissionsResult.
 */
private const val PERMISSION_LOCATION = 34

class LoginFragment : BaseFragment(R.layout.login_fragment) {
    private val binding by viewBinding(LoginFragmentBinding::class.java, CreateMethod.BIND)
    private lateinit var viewModel: LoginViewModel
    /**
     * Kept so that a dialog already on screen can be dismissed before a new one is shown.
     */
    private var permissionDialog: BackgroundLocationDialog? = null

    private fun openAboutScreen() = startActivity(Intent(requireContext(), AboutActivity::class.java))

    /**
     * Finishing the host activity drops the login screen, so Back from MainActivity does not
     * return here.
     */
    private fun openMainScreen() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * If no app can handle a VIEW intent for the link, the error is logged and a short toast is
     * shown instead.
     */
    private fun openPrivacyPolicy() {
        try {
            val link = getString(R.string.privacy_policy_link)
            val linkUri = Uri.parse(link)
            startActivity(Intent(Intent.ACTION_VIEW, linkUri))
        }catch (e: ActivityNotFoundException) {
            FileLogger.logError("LoginViewModel","Error open privacy link - ActivityNotFoundException")
            Toast.makeText(requireContext(), getString(R.string.error_open_link), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * accept_text must contain "[link]" before "[/link]". Both markers are removed, and the text
     * between them becomes clickable. The end index subtracts 6, the length of "[link]", because
     * that marker is missing from cleanText. Example: "Read the [link]policy[/link]." gives start
     * 9, "[/link]" at 21 and end 15, which covers "policy" in "Read the policy.".
     */
    private fun setupAcceptText() {
        val fullText = getString(R.string.accept_text)
        val startIndex = fullText.indexOf("[link]")
        val endIndex = fullText.indexOf("[/link]")-6
        val cleanText = fullText.replace("[link]", "").replace("[/link]", "")
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(cleanText)

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            // Applies R.color.link_color and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.link_color)
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvAcceptText.setText(spannable)
        binding.tvAcceptText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shown only while acceptance is not stored. Accepting saves the flag and hides the panel, so
     * later starts skip it.
     */
    private fun setupTermsOfService() {
        if (!ConfigPrefs.isTermOfServiceAccepted) {
            setupAcceptText()
            binding.clTermsOfService.visibility = View.VISIBLE
            binding.btnAcceptTermsOfService.setOnClickListener {
                ConfigPrefs.setTermOfServiceAccepted(true)
                binding.clTermsOfService.visibility = View.GONE
            }
        }
    }

    /**
     * Height is compared in raw pixels. The margin is 68 scaled by xdpi/160, so xdpi 320 gives 136
     * pixels. Screens 800 pixels or taller keep the layout's margin.
     */
    private fun adjustTitleMargin() {
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Check if the screen height is less than 800 pixels
        if (size.y < 800) {
            val params = binding.tvTitlePassword.layoutParams as ConstraintLayout.LayoutParams
            // Calculate the margin in pixels using the device's DPI
            val marginPx = (68 * (requireContext().resources.displayMetrics.xdpi / 160)).roundToInt()
            params.topMargin = marginPx
            binding.tvTitlePassword.layoutParams = params
        }
    }

    /**
     * Set on loss so the next onAvailable retries login. It stays set across pause and resume
     * until a network comes back.
     */
    private var networkLost = false
    /**
     * Assigned in onViewCreated, which runs before onResume registers it.
     */
    lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private fun registerNetworkCallback() {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun unregisterNetworkCallback() {
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun hasFineLocation() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * If fine location is already granted, it goes straight to the background check on Q and
     * later. Otherwise EasyPermissions asks for fine location with the rationale string.
     */
    private fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestBackgroundLocation()
            }
            return
        }

        EasyPermissions.requestPermissions(
            this,
            getString(R.string.location_permission_rationale),
            PERMISSION_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Does nothing if background location is granted. Otherwise it dismisses any open dialog and
     * shows a new BackgroundLocationDialog whose action opens this app's details page in system
     * settings.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundLocation() {
        // If background location has not been granted, show a dialog that opens the app settings.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            permissionDialog?.dismiss()
            permissionDialog = BackgroundLocationDialog(
                requireContext()
            ) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", "com.renrador.gbr", null)
                intent.data = uri
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            permissionDialog?.show()
        }
    }

    /**
     * For the location request code on Q and later, the background check runs whatever the user
     * chose, so a denial of fine location still reaches requestBackgroundLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

        if (requestCode == PERMISSION_LOCATION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestBackgroundLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity lets the view model outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        binding.viewModel = viewModel

        // Values other than Main and About are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) {
            when (it) {
                LoginViewModel.Destination.Main -> openMainScreen()
                LoginViewModel.Destination.About -> openAboutScreen()
                else -> {}
            }
        }
        binding.tvGoToPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }
        setupTermsOfService()
        adjustTitleMargin()

        // An onAvailable while networkLost is false only logs. Login is retried only after a loss.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                FileLogger.logInfo("LoginViewModel", "networkCallback onAvailable")
                if (networkLost) {
                    networkLost = false
                    viewModel.onLoginClicked()
                }
            }

            override fun onLost(network: Network) {
                networkLost = true
                viewModel.showNoInternet()
            }
        }
        viewModel.resume()

        if (!hasFineLocation()) {
            requestLocationPermission()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestBackgroundLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        registerNetworkCallback()
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from unregistering are caught and ignored, so onPause completes even if the
        // callback is not registered.
        try {
            unregisterNetworkCallback()
        } catch (e: Exception) {
        }
    }
}
