/*
 * Shows a subscription screen inflated through view binding, pads its root layout by the system
 * bar insets, and sets up a shared title bar whose text comes from a string resource and whose
 * back area closes the screen.
 */
package com.caldanor.busi_home

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.caldanor.busi_home.databinding.HomeActivitySubscribeBinding

class SubscribeActivity : AppCompatActivity() {

    private lateinit var binding: HomeActivitySubscribeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivitySubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returning the insets unchanged lets child views still receive them after this padding is
        // applied.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.cl_subscribe_main)!!) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.ctSubscribeTitle.titleView.text = getText(R.string.home_bottom_3)
        binding.ctSubscribeTitle.backLayout.setOnClickListener {
            finish()
        }

    }
}
