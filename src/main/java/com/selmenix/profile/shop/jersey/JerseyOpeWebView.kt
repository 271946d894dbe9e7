/*
 * Shows a web form inside a WebView, addressed by the public id and size passed as navigation
 * arguments from JerseyOpeFragment. onCreateView loads the page, then installs a client that
 * returns to the shop screen when the form navigates to one fixed address.
 */
package com.selmenix.profile.shop.jersey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.R
import databinding.JerseyOpeWebViewBinding
import androidx.navigation.fragment.NavHostFragment as NavControllerFinder
import navigation.WebArgs

class JerseyOpeWebView : Fragment() {

    companion object {
        /**
         * Both values are appended verbatim as fragment parameters; for example, size M and public
         * id abc give the suffix #size=M&code=abc.
         */
        fun buildFormUrl(publicId: String, size: String): String {
            return "https://ACCOUNT_ID.typeform.com/to/FORM_ID" +
                    "#size=$size" +
                    "&code=$publicId"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = JerseyOpeWebViewBinding.inflate(layoutInflater, container, false)

        loadPage(binding)
        setupWebViewClient(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadPage(binding: JerseyOpeWebViewBinding) {
        // Without arguments nothing is loaded and the WebView stays blank; JavaScript is enabled
        // just before the load.
        arguments?.let {
            val publicId = WebArgs.fromBundle(it).publicId
            val size = WebArgs.fromBundle(it).size

            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(buildFormUrl(publicId, size))
        }
    }

    private fun setupWebViewClient(binding: JerseyOpeWebViewBinding) {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // When the form reaches this exact address, the back stack is popped to
                // shopFragment, which stays on top because inclusive is false. Returning false
                // still lets the WebView load every URL, this one included.
                if (url == "https://studio.example/") {
                    NavControllerFinder.findNavController(this@JerseyOpeWebView).popBackStack(R.id.shopFragment, false)
                }
                return false
            }
        }
    }
}
