/*
 * Shows intro slides and asks for location permission, plus notification permission on Android 13
 * and later, where POST_NOTIFICATIONS is a runtime permission.
 */
package com.renrador.gbr.ui.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.renrador.gbr.R
import com.github.paolorotolo.appintro.AppIntro2

class OnboardingActivity : AppIntro2() {

    override fun init(savedInstanceState: Bundle?) {
        addSlide(OnboardingSlideFragment.newInstance(R.layout.fragment_slide_1))
        askForPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addSlide(OnboardingSlideFragment.newInstance(R.layout.fragment_slide_2))
            askForPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 2)
        }

        addSlide(OnboardingSlideFragment.newInstance(R.layout.fragment_slide_3))
    }

    override fun onDonePressed() {
        // Finishing after starting LoginActivity takes the intro off the back stack.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Slide changes and Next presses need no extra handling.
     */
    override fun onSlideChanged() {}

    override fun onNextPressed() {}

}
