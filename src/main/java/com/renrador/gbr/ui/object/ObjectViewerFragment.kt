/*
 * Shows the selected object's trains, extended zones and customers in three lists fed by the
 * activity-scoped MainViewModel, and opens a navigation app towards the object's coordinates.
 * onViewCreated attaches the adapters and observers and wires the navigator button to
 * openNavigator. openNavigator reads the destination from ConfigPrefs.objectData, asks the package
 * manager which apps handle a geo URI, and then lets the user pick one, launches the only match,
 * or shows a message. navigateWith builds a route URI for the chosen package, falls back to a
 * plain geo URI, and starts that app.
 */
package com.renrador.gbr.ui.`object`

import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.App
import com.renrador.gbr.databinding.ObjectViewerFragmentBinding
import com.renrador.gbr.ui.base.BaseFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.R
import app.util.ConfigPrefs
import util.RequestSigner

class ObjectViewerFragment : BaseFragment(R.layout.object_viewer_fragment) {

    private val binding: ObjectViewerFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * The adapters live as long as the fragment, not its view, so onViewCreated attaches the same
     * instances to each new set of RecyclerViews.
     */
    private val trainsAdapter = TrainsAdapter(false)
    private val trainsMaxAdapter = TrainsAdapter(false)
    private val customersAdapter = CustomerAdapter(isExtended = false)
    private lateinit var viewModel: MainViewModel

    private fun openNavigator() {
        // Both stay 0 if ConfigPrefs.objectData is null, and the geo URI then reads 0.0,0.0.
        var lat: Float? = 0f
        var long: Float? = 0f
        // `!!` throws if getInstance returns null; these coordinates are only used by navigateWith
        // as the start of one route.
        val longitude = App.getInstance()!!.longitude
        val latitude = App.getInstance()!!.latitude
        ConfigPrefs.objectData?.let {
            lat = it.latitude
            long = it.longitude
        }
        // packageNames and resInfosNew are filled together, so a dialog position `which` indexes
        // both lists.
        val packageNames: MutableList<String> = ArrayList()
        val uri =
            Uri.parse("geo:$lat,$long?q=$lat,$long")
        val geoIntent = Intent(Intent.ACTION_VIEW, uri)
        // resolve infos matching the entries of packageNames, index for index
        val resInfosNew = ArrayList<ResolveInfo>()
        // Flags 0 means no extra filtering, so every activity that accepts ACTION_VIEW on this geo
        // URI is returned.
        val resInfos = requireActivity().packageManager
            .queryIntentActivities(geoIntent, 0)

        if (resInfos.isNotEmpty()) {
            for (resInfo in resInfos) {
                val info = resInfo.activityInfo
                // This one package is left out of both lists even though it claims the geo intent.
                if (info.packageName == "us.zoom.videomeetings") {
                    continue
                }
                val packageName = info.packageName
                packageNames.add(packageName)
                resInfosNew.add(resInfo)
            }
        }
        // Two or more candidates open a chooser, exactly one is launched without asking, and none
        // shows a message; for example, three handlers with one excluded leave two, so the dialog
        // appears.
        if (packageNames.size > 1) {
            val adapter = ChooserArrayAdapter(requireContext(), R.layout.navigator_item, packageNames)
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(getString(R.string.choose_navigator))
                .setAdapter(adapter) { _: DialogInterface?, which: Int ->
                    val packageName = packageNames[which]
                    // `which` is the clicked row, and because both lists were filled in the same
                    // loop, it picks the ResolveInfo belonging to that package.
                    val resInfo = resInfosNew[which]
                    navigateWith(packageName, resInfo, latitude, longitude, lat, long)
                }.show()
        } else if (packageNames.size == 1) {
            navigateWith(packageNames[0], resInfosNew[0], latitude, longitude, lat, long)
        } else {
            showMessage(requireContext(), getString(R.string.task_no_navigation_app))
        }
    }

    /**
     * lat and long are the destination, while latitude and longitude serve only as the route start
     * in one branch; each known package gets its own URI scheme, and every other package reaches
     * the geo fallback, so res is set before the intent is built.
     */
    private fun navigateWith(
        packageName: String,
        resInfo: ResolveInfo,
        latitude: Double?,
        longitude: Double?,
        lat: Float?,
        long: Float?
    ) {
        var res: Uri? = null

        when (packageName) {
            "ru.yandex.yandexnavi" -> {
                // The URI is completed first because the signature appended next is computed over
                // res.toString(), so every parameter added here is covered by it.
                res = Uri.parse("yandexnavi://build_route_on_map").buildUpon()
                    .appendQueryParameter("lat_to", lat.toString())
                    .appendQueryParameter("lon_to", long.toString())
                    .appendQueryParameter("zoom", "14")
                    .appendQueryParameter(
                        "client",
                        "YOUR_CLIENT_ID"
                    )
                    .build()
                // the navigator expects the route URI signed with the client's key
                res = res.buildUpon()
                    .appendQueryParameter(
                        "signature",
                        RequestSigner().sign("YOUR_PRIVATE_KEY", res.toString())
                    )
                    .build()
            }

            "ru.dublgis.dgismobile" -> {
                // Longitude comes before latitude in this path, so lat 10.5 and long 20.25 give
                // .../to/20.25,10.5; %s uses each Float's toString, so the decimal point stays a
                // dot in any locale.
                res = Uri.parse(
                    String.format(
                        "dgis://2gis.ru/routeSearch/rsType/car/to/%s,%s", long, lat
                    )
                )
            }

            "ru.yandex.yandexmaps" -> {
                // rtext holds start~destination; a start of 1.0,2.0 and a destination of
                // 10.5,20.25 give 1.0,2.0~10.5,20.25.
                res =
                    Uri.parse("yandexmaps://maps.yandex.ru/?").buildUpon()
                        .appendQueryParameter(
                            "rtext",
                            "$latitude,$longitude~$lat,$long"
                        )
                        .appendQueryParameter("rtt", "auto")
                        .build()
            }

            "com.google.android.apps.maps" -> {
                res = Uri.parse("google.navigation:q=$lat,$long")
            }
        }
        // Any package not matched above uses the same geo URI that was used for the query.
        if (res == null) {
            res = Uri.parse("geo:$lat,$long?q=$lat,$long")
        }

        val intentNav = Intent(Intent.ACTION_VIEW)
        intentNav.data = res
        // Below Android 13 the intent is pinned to the exact activity that resolved; from 13 on,
        // only the package is set and the system picks the activity inside it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intentNav.component =
                ComponentName(packageName, resInfo.activityInfo.name)
        }
        intentNav.setPackage(packageName)
        // The dialog callback can fire after the fragment is detached, and startActivity on a
        // detached fragment throws, so the launch is skipped in that case.
        if (isAdded) {
            startActivity(intentNav)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        // Scoped to the activity, so every fragment of MainActivity that does the same shares this
        // MainViewModel and its LiveData.
        viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        binding.viewModel = viewModel
            binding.rvTrains.adapter = trainsAdapter
            binding.rvTrainsMax.adapter = trainsMaxAdapter
            binding.rvCustomers.adapter = customersAdapter
            // Each observer swaps the whole list into its adapter and scrolls back to position 0,
            // so new data is shown from its first entry; if no layout manager is set, the scroll
            // is skipped, and viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.alarmZoneItems.observe(viewLifecycleOwner) { items ->
                trainsAdapter.items = items
                binding.rvTrains.layoutManager?.smoothScrollToPosition(
                    binding.rvTrains,
                    null,
                    0
                )
            }
            viewModel.zoneExtendedItems.observe(viewLifecycleOwner) { items ->
                trainsMaxAdapter.items = items
                binding.rvTrainsMax.layoutManager?.smoothScrollToPosition(
                    binding.rvTrainsMax,
                    null,
                    0
                )
            }
            viewModel.customerExtendedList.observe(viewLifecycleOwner) { items ->
                customersAdapter.items = items
                binding.rvCustomers.layoutManager?.smoothScrollToPosition(
                    binding.rvCustomers,
                    null,
                    0
                )
            }
            binding.goToNavigator.setOnClickListener { openNavigator() }
        }
}
