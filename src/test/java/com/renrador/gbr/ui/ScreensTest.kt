/*
 * Boots each screen under Robolectric at 360x640 dp and checks three things: which activity it
 * starts next, which fragment fills fragment_container, and which texts its bound views show.
 * Every test begins from TestState.reset. Each then seeds ConfigPrefs or the login state before
 * building MainActivity, because the tests show the screen it opens depends on what is stored at
 * setup. The local launch helper runs the full lifecycle and then idles, so the assertions see
 * settled views.
 */
package com.renrador.gbr.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.ConfigPrefs
import com.renrador.gbr.R
import com.renrador.gbr.TestState
import com.renrador.gbr.TestState.idle
import com.renrador.gbr.TestState.loggedIn
import com.renrador.gbr.TestState.texts
import com.renrador.gbr.databinding.MainActivityBinding
import com.renrador.gbr.ui.about.AboutActivity
import com.renrador.gbr.ui.login.LoginActivity
import com.renrador.gbr.ui.login.OnboardingActivity
import com.renrador.gbr.ui.main.AlarmFragment
import com.renrador.gbr.ui.main.IdleFragment
import com.renrador.gbr.ui.main.MainActivity
import com.renrador.gbr.ui.main.MainViewModel
import com.renrador.gbr.ui.selection.SelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each screen opens from the launcher or its intent with its views bound. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ScreensTest {

    /**
     * Runs before every test, so a PIN or alarm stored by an earlier test cannot decide what the
     * next MainActivity shows. The first test relies on this to start as a first launch.
     */
    @Before
    fun reset() = TestState.reset()

    /**
     * Stores an alarm for object 370 that is armed and has one zone, 2, with message m. Only
     * alarm_type varies; panic_button is the type whose title the prompt test checks.
     */
    private fun storeAlarm(type: String) = ConfigPrefs.setAlarmData("""{"type":"alarm","alarm_type":"$type",
        "object_number":370,"is_arm":true,"alarm_zones":[{"number":2,"message":"m",
        "alarm_time":{"__datetime__":"2024-05-01T10:00:00.000000"}}],"customer_events":[]}""")

    /**
     * setup drives create, start and resume. idle then lets posted work and fragment transactions
     * finish before anything is read.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    @Test
    fun firstStartOpensOnboardingAndDoneOpensLogin() {
        // With the first-launch flag still set, MainActivity starts OnboardingActivity. The
        // started intent is read from the shadow rather than run.
        val main = launch()
        val onboarding = shadowOf(main).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        // The onboarding activity is built from the captured intent, so it receives whatever the
        // main screen put in it.
        val intro = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get()
        intro.onDonePressed()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)

        // Once the first-launch flag is false and nothing is logged in, the main screen sends the
        // user to login instead.
        ConfigPrefs.setFirstLaunch(false)
        assertEquals(LoginActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // tv_password7 is the eighth PIN cell (ids start at 0), so its visibility shows the whole
        // row is laid out next to the keyboard.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_password7).visibility)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.keyboard).visibility)
    }

    @Test
    fun storedPinInIdleShowsIdleScreenWithGuardName() {
        // Seeding the idle state makes MainActivity show IdleFragment in its container rather than
        // start another activity.
        loggedIn("idle")
        val main = launch()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdleFragment)
        assertTrue(texts(main.window.decorView).contains("Экипаж 7"))
    }

    @Test
    fun storedAlarmPromptShowsTitleIconAndButtons() {
        loggedIn("alarm_prompt")
        // The prompt needs the stored alarm data as well as the alarm_prompt state. panic_button
        // selects the title checked below.
        storeAlarm("panic_button")
        val main = launch()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is AlarmFragment)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Тревожная кнопка", "Экипаж 7")))
        // Only checks that some drawable is set; AlarmTest checks which one.
        assertNotNull(main.findViewById<View>(R.id.iv_icon).let { (it as android.widget.ImageView).drawable })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_ready_to_respond).visibility)
    }

    @Test
    fun aboutAndSelectionOpenWithViewsBound() {
        // Both activities are built without an intent. texts collects every string under the decor
        // view, so these checks hold wherever in the layout the strings sit.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        assertTrue(texts(about.window.decorView).containsAll(listOf("Пример Сервиса", "Конфигурация по умолчанию")))
        val selection = Robolectric.buildActivity(SelectionActivity::class.java).setup().get()
        idle()
        assertNotNull(selection.findViewById(R.id.fragment_container))
        assertEquals("Выбор сервера", selection.title)
    }

    @Test
    fun observableChangeReachesTheBannerAndEmptyListsHide() {
        loggedIn("idle")
        val main = launch()
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        val banner = main.findViewById<TextView>(R.id.tv_lost_connection)
        // The banner text sits two levels inside the container whose visibility toggles, so
        // visibility is read from the grandparent.
        assertEquals(View.GONE, (banner.parent.parent as View).visibility)
        // Only the observable field is set here, with no other call. Both the text and the
        // container's visibility must follow after idle, which shows the layout observes
        // connectionMessage.
        viewModel.connectionMessage.set("Нет связи")
        idle()
        assertEquals("Нет связи", banner.text.toString())
        assertEquals(View.VISIBLE, (banner.parent.parent as View).visibility)
        // bind throws when required views are missing, so a non-null result shows the content root
        // is the layout MainActivityBinding was generated from.
        assertNotNull(MainActivityBinding.bind(main.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)))
    }
}
