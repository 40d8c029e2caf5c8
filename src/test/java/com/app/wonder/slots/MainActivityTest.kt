package com.app.wonder.slots

import AnswerServer
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.webkit.WebView
import android.widget.Button
import com.facebook.applinks.AppLinkData
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var server = AnswerServer("YES")
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun launchAndLoad(intent: Intent? = null): String? {
        activity = buildActivity(MainActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        repeat(500) {
            if (webView.lastLoadedUrl == null) Thread.sleep(10)
            idle()
        }
        return webView.lastLoadedUrl
    }

    private fun pressBackAndClick(button: Int): AlertDialog {
        activity.onBackPressed()
        idle()
        return (getLatestDialog() as AlertDialog).apply {
            getButton(button).performClick()
            idle()
        }
    }

    @Test
    fun yesOpensPickedPageAndStoresOnlyDeferredLinks() {
        assertEquals(DEFAULT_CONTENT, launchAndLoad())
        assertTrue(activity.findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled)
        assertFalse(activity.findViewById<Button>(R.id.privacy_button).isShown)
        AppLinkData.deferredUri = Uri.parse(SCHEME + HOST_DL_THIRD)
        assertEquals(THIRD_CONTENT_URL, launchAndLoad())
        AppLinkData.deferredUri = null
        val link = Intent().putExtra("al_applink_data", Bundle().apply { putString("target_url", SCHEME + HOST_DL_SECOND) })
        assertEquals(SECOND_CONTENT_URL, launchAndLoad(link))
        assertEquals(THIRD_CONTENT_URL, launchAndLoad())
    }

    @Test
    fun otherAnswerOpensGameAndPrivacyButton() {
        server.stop()
        assertEquals(GAME_URL, launchAndLoad())
        server = AnswerServer("NO")
        assertEquals(GAME_URL, launchAndLoad())
        assertTrue(activity.findViewById<Button>(R.id.privacy_button).apply { performClick() }.isShown)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, next.component!!.className)
        buildActivity(PrivacyActivity::class.java, next).setup()
    }

    @Test
    fun backGoesBackThenAsksToClose() {
        launchAndLoad()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        webView.pushEntryToHistory(FIRST_CONTENT_URL)
        webView.pushEntryToHistory(SECOND_CONTENT_URL)
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        assertFalse(pressBackAndClick(AlertDialog.BUTTON_NEGATIVE).isShowing || activity.isFinishing)
        pressBackAndClick(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
