/*
 * Hosts LoginFragment in the fragment container through BaseActivity.replaceFragment.
 */
package com.renrador.gbr.ui.login

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renrador.gbr.databinding.ActivityLoginBinding
import com.renrador.gbr.ui.base.BaseActivity
import com.renrador.gbr.R

class LoginActivity : BaseActivity(R.layout.activity_login) {
    private val binding by viewBinding(ActivityLoginBinding::class.java, CreateMethod.BIND)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a second LoginFragment.
        if (savedInstanceState == null) {
            replaceFragment(LoginFragment())
        }
    }
}
