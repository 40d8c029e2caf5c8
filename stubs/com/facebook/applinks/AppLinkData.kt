// Stand-in for Facebook's deferred app links (an ad service): hands on deferredUri, if set.
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData(val targetUri: Uri) {

    interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(data: AppLinkData?)
    }

    companion object {
        var deferredUri: Uri? = null

        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(deferredUri?.let { AppLinkData(it) })
        }
    }
}
