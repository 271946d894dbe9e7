/*
 * Hosts the shop screen. It injects dependencies into itself, inflates its layout, then recolors
 * the status bar. Callers build its launch Intent through the companion.
 */
package com.selmenix.profile.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import databinding.ActivityShopBinding
import h0.AppInjector
import resources.R

class ShopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.injector.inject(this)
        val binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Posting to the root view defers the status-bar recolor until after onCreate returns and
        // the queued message runs.
        binding.root.post {
            applyStatusBarColor(activity = this)
            }
        }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ShopActivity::class.java)
        }
        private fun applyStatusBarColor(activity: ShopActivity){
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.shop_status_bar)
        }
    }
    }
