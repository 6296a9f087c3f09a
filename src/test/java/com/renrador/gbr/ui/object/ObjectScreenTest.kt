/*
 * Robolectric tests of the main activity's object screens. Every test stores alarm and object JSON
 * in ConfigPrefs through storeObject, launches MainActivity with launch and then reads what the
 * views show. The helpers page, rows and findViewWithText reach into the ViewPager2 pages, lay out
 * a RecyclerView so its rows exist, and find the clickable view around a label. Tests that use the
 * network start a server through TestState and stop it in a finally block. The one test that swaps
 * the Rx computation scheduler depends on resetSchedulers to undo the swap afterwards. navigators
 * registers packages in the shadow package manager so that the navigator button finds apps to
 * launch.
 */
package com.renrador.gbr.ui.`object`

import android.app.AlertDialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.ConfigPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrador.gbr.App
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.idle
import com.renrador.gbr.TestState.loggedIn
import com.renrador.gbr.TestState.login
import com.renrador.gbr.TestState.texts
import com.renrador.gbr.TestState.waitFor
import com.renrador.gbr.databinding.PhotoItemBinding
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.ui.`object`.photo.GalleryFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The object of an accepted alarm: fetched, shown in the viewer and its tabs, photos and navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ObjectScreenTest {

    /**
     * This is the current moment as UTC text with no fraction. storeObject appends ".000000" for
     * zone 3 and ".500000" for zone 6, so both alarms fall in the same second and zone 6 is half a
     * second newer.
     */
    private val today = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

    @Before
    fun reset() {
        TestState.reset()
        // Robolectric's MediaPlayer plays only sources it is told of: every sound is an empty one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * This undoes the computation scheduler handler set by the polling test. Without it, that
     * TestScheduler would stay installed for later tests, and their timers would fire only when
     * something advances it.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** Alarm zones 3 (older) and 6 (newer), an object of [zones] zones and two customers. */
    private fun storeObject(zones: Int, extra: String = "") {
        // Object 370 is disarmed, and zones 3 and 6 alarm today. Customer 1 has two events in 2020
        // and 2021, and the viewer test expects the later one to show.
        ConfigPrefs.setAlarmData("""{"type":"alarm","alarm_type":"alarm","object_number":370,"is_arm":false,
            "alarm_zones":[{"number":3,"alarm_time":{"__datetime__":"${today}.000000"}},
                           {"number":6,"alarm_time":{"__datetime__":"${today}.500000"}}],
            "customer_events":[{"number":1,"event_class_type":5,"event_time":{"__datetime__":"2020-01-02T10:00:00.000000"}},
                               {"number":1,"event_class_type":6,"event_time":{"__datetime__":"2021-03-04T10:00:00.000000"}}]}""")
        // For example, zones = 3 gives three entries named "Зона 1" to "Зона 3", and zones = 0
        // gives an empty array.
        val zoneList = (1..zones).joinToString(",") { """{"number":$it,"description":"Зона $it"}""" }
        // With zero zones the customer list is also empty, so one call sets up both empty-tab
        // messages.
        val customers = if (zones == 0) "" else """{"number":1,"name":"Иван","phone1":"+7 1"},{"number":2,"name":"Анна"}"""
        // extra is inserted right after images, so it must start with a comma, as the navigator
        // tests pass it.
        ConfigPrefs.setObjectData("""{"number":370,"name":"Склад","address":"ул. Лесная, 5","guard_comment":"",
            "location_description":"Со двора","zones":[$zoneList],"customers":[$customers],"images":["a","b"]$extra}""")
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() runs before the
     * activity is handed back.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The provider is scoped to the activity, so every call for the same activity returns the same
     * MainViewModel.
     */
    private fun MainActivity.viewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    private fun MainActivity.page(index: Int): View {
        // Without smooth scrolling, the jump is immediate, so after idle() the page fragment for
        // index exists.
        findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        idle()
        val screen = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // FragmentStateAdapter tags each page fragment "f" plus its item id. With default ids that
        // id equals the position, which is what this lookup relies on.
        return screen.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /**
     * RecyclerView creates children only during layout, so this measures the list and lays it out
     * 360 wide and 4000 tall. That is enough for all seven zone rows. Each row becomes its texts
     * joined by "|".
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 360, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    @Test
    fun acceptedAlarmFetchesStoresAndPollsTheObjectUntilTheStateLeaves() {
        val server = TestState.startServer()
        try {
            loggedIn("alarm_prompt")
            storeObject(0)
            // storeObject(0) stores the alarm, and clearing the object here means only a fetch can
            // fill it.
            ConfigPrefs.setObjectData(null)
            ConfigPrefs.setPassword("12345678")
            login()
            val main = launch()
            val time = TestScheduler()
            // The handler is installed after launch and before the click, so only timers created
            // by accepting the alarm run on the TestScheduler. They tick only when the test
            // advances time.
            RxJavaPlugins.setComputationSchedulerHandler { time }
            main.findViewById<View>(R.id.btn_ready_to_respond).performClick()
            // Loading is already true right after the click, before any reply arrives.
            assertEquals(true, main.viewModel().isLoading.get())
            waitFor { ConfigPrefs.objectData?.number == 370 && main.viewModel().isLoading.get() == false }
            // These texts come from the server's object, not from the stored "Склад", which shows
            // that the fetch replaced the stored data.
            assertTrue(texts(main.window.decorView).containsAll(listOf("Квартира Кузнецова", "ул. Ленина, 10, кв. 5")))

            ConfigPrefs.setObjectData(null)
            // Clearing the data and advancing 5 s refills it, which shows a poll is scheduled at
            // that interval.
            time.advanceTimeBy(5, TimeUnit.SECONDS)
            waitFor { ConfigPrefs.objectData != null }

            server.pushCancel(370, "operator_action")
            waitFor { main.viewModel().screenState.value == "alarm_cancel_prompt" }
            ConfigPrefs.setObjectData(null)
            // After the cancel push the state has left the alarm. Advancing time again and
            // sleeping 300 ms leaves the data null, which shows polling has stopped.
            time.advanceTimeBy(5, TimeUnit.SECONDS)
            Thread.sleep(300)
            assertNull(ConfigPrefs.objectData)
        } finally {
            TestState.stopServer(server)
        }
    }

    @Test
    fun aStartInAlarmFetchesTooAndItsErrorReachesTheMessages() {
        val server = TestState.startServer()
        try {
            // The server rejects this token with code 403, which reaches the toast text below.
            loggedIn("alarm", token = "not-issued")
            storeObject(1)
            val viewModel = launch().viewModel()
            waitFor { viewModel.messageEvents.value != null }
            assertEquals("Не удалось загрузить объект (код 403)", ShadowToast.getTextOfLatestToast())
            assertEquals(false, viewModel.isLoading.get())
        } finally {
            TestState.stopServer(server)
        }
    }

    @Test
    fun viewerShowsTheObjectWithAlarmZonesFirstFiveAtATimeAndTheCustomersLastEvents() {
        loggedIn("alarm")
        storeObject(7)
        val main = launch()
        val shown = texts(main.findViewById(R.id.main_object_viewer))
        assertTrue(shown.toString(), shown.containsAll(listOf("Склад", "Снят с охраны", "ул. Лесная, 5", "Со двора", "Показать все зоны")))
        assertTrue("Объект №370" in texts(main.window.decorView))
        // guard_comment is empty, so its heading is not shown.
        assertTrue("Комментарий для ГБР" !in shown)
        // This object has no coordinates, so the navigator button is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.go_to_navigator).visibility)

        // Only 5 of the 7 zones are shown. Alarm zones come first, newest first (6, then 3), and
        // zone 1 follows them.
        val zones = rows(main.findViewById(R.id.rv_trains))
        assertEquals(5, zones.size)
        assertTrue(zones.toString(), zones[0].contains("Зона 6") && zones[1].contains("Зона 3") && zones[2].contains("Зона 1"))
        // findViewWithText returns the label's parent when that parent is clickable, so the tap
        // reaches the row that handles it.
        main.findViewById<View>(R.id.main_object_viewer).findViewWithText("Показать все зоны").performClick()
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rv_trains_max).visibility)
        // The expanded list rv_trains_max holds all 7 zones.
        assertEquals(7, rows(main.findViewById(R.id.rv_trains_max)).size)
        assertTrue("Свернуть" in texts(main.findViewById(R.id.main_object_viewer)))

        val customers = rows(main.findViewById<View>(R.id.main_object_viewer).findViewById(R.id.rv_customers))
        assertTrue(customers.toString(), customers[0].contains("Иван") && customers[0].contains("2021"))
    }

    @Test
    fun bottomNavigationAndPagerFollowEachOther() {
        loggedIn("alarm")
        storeObject(2)
        val main = launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        // Picking the Info tab moves the pager to page 2, and moving the pager to page 1 selects
        // the Events tab, so the sync works in both directions.
        tabs.selectedItemId = R.id.actionInfo
        idle()
        assertEquals(2, pager.currentItem)
        pager.setCurrentItem(1, false)
        idle()
        assertEquals(R.id.actionEvents, tabs.selectedItemId)
    }

    @Test
    fun zonesAndCustomersTabsListEverythingOrSayTheyAreEmpty() {
        loggedIn("alarm")
        storeObject(7)
        var main = launch()
        val zones = rows(main.page(1).findViewById(R.id.rv_trains))
        assertEquals(7, zones.size)
        // This gives today's alarm time as a short English time in the default time zone. Rows for
        // alarming zones carry it, and zone 1 at index 2 does not.
        val time = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, java.util.Locale.ENGLISH)
            .format(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(today)!!)
        assertTrue(zones.toString(), zones[0].contains("Зона 6") && zones[0].contains(time) && !zones[2].contains(time))
        val customers = rows(main.page(2).findViewById(R.id.rv_customers))
        assertTrue(customers.toString(), customers[0].contains("Иван") && customers[0].contains("+7 1") && customers[1].contains("Анна"))

        // The empty object only shows after a new launch, so the tabs read the empty lists.
        storeObject(0)
        main = launch()
        assertTrue("Нет данных о зонах" in texts(main.page(1)))
        assertTrue("Нет данных об ответственных лицах" in texts(main.page(2)))
    }

    @Test
    fun aPhotoOpensTheGalleryAtItWithItsNumberAndBackClosesIt() {
        loggedIn("alarm")
        storeObject(1)
        val main = launch()
        // Page 3 holds the photos. rows() lays them out so that getChildAt returns rows.
        val photos = main.page(3).findViewById<RecyclerView>(R.id.rv_photo)
        rows(photos)
        val second = PhotoItemBinding.bind(photos.getChildAt(1))
        // A thumbnail is the config's object_images base, then the image name, then "/small.jpg".
        // The gallery gets "/large.jpg" for each image, in stored order.
        assertEquals("${ConfigPrefs.config!!.object_images}/b/small.jpg", second.imageUrl)
        photos.getChildAt(1).performClick()
        idle()
        val gallery = main.supportFragmentManager.findFragmentByTag("GalleryFragmentTag") as GalleryFragment
        assertEquals(listOf("${ConfigPrefs.config!!.object_images}/a/large.jpg", "${ConfigPrefs.config!!.object_images}/b/large.jpg"), gallery.urls)
        // The title counts from one, so tapping the second of two photos shows "2 из 2".
        assertEquals("2 из 2", gallery.requireView().findViewById<TextView>(R.id.image_title).text.toString())
        val toolbar = gallery.requireView().findViewById<android.view.ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        idle()
        // The toolbar's navigation button removes the gallery fragment.
        assertNull(main.supportFragmentManager.findFragmentByTag("GalleryFragmentTag"))
    }

    @Test
    fun navigatorOffersAChooserLaunchesTheOnlyAppOrSaysThereIsNone() {
        loggedIn("alarm")
        storeObject(1, ""","latitude":55.5,"longitude":37.5""")
        val main = launch()
        val button = main.findViewById<View>(R.id.go_to_navigator)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // No app is installed yet, so the tap shows the toast instead of launching anything.
        assertEquals("Не найдено приложение для навигации", ShadowToast.getTextOfLatestToast())

        navigators("com.google.android.apps.maps", "ru.dublgis.dgismobile")
        button.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val list = dialog.listView
        assertEquals(2, list.adapter.count)
        // Each row's label is the second dot-separated part of the package name, here "dublgis".
        assertEquals("dublgis", list.adapter.getView(1, null, list).findViewById<TextView>(R.id.tv_app_name).text.toString())
        shadowOf(dialog).clickOnItem(1)
        // The 2GIS URI puts longitude before latitude: to/37.5,55.5.
        assertEquals("dgis://2gis.ru/routeSearch/rsType/car/to/37.5,55.5", shadowOf(main).nextStartedActivity.dataString)
    }

    /** Each known navigator gets its own URI; the route start is the guard's own location. */
    @Test
    fun eachNavigatorGetsItsOwnRouteUri() {
        loggedIn("alarm")
        storeObject(1, ""","latitude":55.5,"longitude":37.5""")
        // The guard's location is used only in the Yandex URI, as the rtext start before the
        // destination, with each comma encoded as %2C.
        App.instance!!.latitude = 55.1
        App.instance!!.longitude = 37.1
        val expected = mapOf(
            "com.google.android.apps.maps" to "google.navigation:q=55.5,37.5",
            "ru.yandex.yandexmaps" to "yandexmaps://maps.yandex.ru/?rtext=55.1%2C37.1~55.5%2C37.5&rtt=auto",
            "org.other.maps" to "geo:55.5,37.5?q=55.5,37.5")
        for ((app, uri) in expected) {
            val main = launch()
            // With a single app installed, the button launches it directly and shows no chooser.
            navigators(app)
            main.findViewById<View>(R.id.go_to_navigator).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(app, started.`package`)
            assertEquals(uri, started.dataString)
            // Removing this app's filter means the next round finds only its own app as a handler.
            shadowOf(main.packageManager).clearIntentFilterForActivity(ComponentName(app, "$app.Main"))
        }
    }

    /**
     * For each package name, this installs a package labelled with the name's second dot-separated
     * part, so a name without a dot would throw. It then adds an activity that handles ACTION_VIEW
     * for the geo scheme.
     */
    private fun navigators(vararg packages: String) {
        val manager = shadowOf(App.instance!!.packageManager)
        for (name in packages) {
            val component = ComponentName(name, "$name.Main")
            manager.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name.split('.')[1] }
            })
            manager.addActivityIfNotPresent(component)
            manager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") })
        }
    }

    @Test
    fun demoAlarmShowsTheShippedObjectWithPhotosFromRawResources() {
        loggedIn("alarm")
        // Demo mode shows a built-in object even with the stored object cleared, and its photos
        // point at raw resources.
        ConfigPrefs.setDemo(true)
        storeObject(1)
        ConfigPrefs.setObjectData(null)
        val main = launch()
        assertTrue(texts(main.window.decorView).contains("Демо-объект: магазин «Продукты»"))
        val photos = main.page(3).findViewById<RecyclerView>(R.id.rv_photo)
        rows(photos)
        assertEquals("android.resource://com.renrador.gbr/raw/demo_photo_1",
            PhotoItemBinding.bind(photos.getChildAt(0)).imageUrl)
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches TextViews that contain the text, ignoring case. first() throws
     * if nothing matches.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first().let { (it.parent as View).takeIf { p -> p.isClickable } ?: it }
    }
}
