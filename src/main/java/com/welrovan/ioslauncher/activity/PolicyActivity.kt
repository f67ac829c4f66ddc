/*
 * Shows the privacy policy page in a WebView under a toolbar whose up arrow acts as back. The page
 * address is a constant in the companion and is loaded at creation, with JavaScript enabled and
 * allowed to open windows.
 */
package com.welrovan.ioslauncher.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import com.launcheriphone.ioslauncher.R

class PolicyActivity : BaseActivity() {
    private var mWebView : WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        // The support action bar can be null, so the up arrow is only enabled when one exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        mWebView = findViewById(R.id.policy_webview)
        mWebView!!.loadUrl(urlPolicy)
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }
        }
        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the id the toolbar's up arrow reports, enabled above by
        // setDisplayHomeAsUpEnabled; other items go to the default handling.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        const val urlPolicy = "https://policy-site.example/privacy/home"
    }
}
