package com.example.hostextractor

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Uses the app as a person would, against v2ray on 127.0.0.1:8443 (path /ws). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val clipboard get() = rule.activity.getSystemService(ClipboardManager::class.java)!!

    private fun count(text: String, substring: Boolean = true) = rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().size

    private fun waitFor(text: String, times: Int = 1) = rule.waitUntil(60_000) { count(text) == times }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    private fun open(tab: String, path: String = "/ws") {
        SettingsManager(rule.activity).run { sni = "example.test"; this.path = path; uuid = "id" }
        click(tab)
    }

    private fun paste(text: String) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", text))
        rule.onNodeWithTag("paste").performClick()
    }

    @Test
    fun startsOnTabsAndHelpShowsItsText() {
        click("HELP")
        rule.onNodeWithText("Input", substring = true).assertIsDisplayed()
    }

    @Test
    fun savedSettingsComeBackInANewActivity() {
        rule.onNodeWithText("SNI").performTextInput("example.test")
        click("SAVE SETTINGS")
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("example.test").assertIsDisplayed()
    }

    @Test
    fun configScanStopsThenFindsEachHostAndSpeedTestsThem() {
        open("CONFIG")
        val line = "vless://id@127.0.0.1:8443?type=ws#a"
        rule.onNode(hasSetTextAction()).performTextInput((List(15) { line } + List(15) { "127.0.0.1" }).joinToString("\n"))
        click("START")
        click("STOP")
        Thread.sleep(3000)
        assertEquals(0, count("working"))

        click("START")
        waitFor("30 of 30 working")
        assertEquals(30, count("127.0.0.1:8443", substring = false))
        open("CONFIG", "/wrong")
        click("SPEED TEST ALL SUCCESS")
        click("STOP SPEED TEST")
        Thread.sleep(3000)
        assertTrue(count("UNSTABLE") < 30)
        click("SPEED TEST ALL SUCCESS")
        waitFor("UNSTABLE", 30)
    }

    @Test
    fun ipScanSkipsBlanksAndRowsCopyAndSpeedTest() {
        open("IP SCAN")
        click("SCAN IPs")
        waitFor("0 of 0 working")
        click("SPEED TEST ALL SUCCESS")
        waitFor("STOP SPEED TEST", 0)
        click("Load Default CF Ranges")
        rule.onNodeWithText("104.16.0.0/13", substring = true).assertIsDisplayed()
        rule.onNodeWithTag("clear").performClick()
        assertEquals(0, count("104.16.0.0/13"))
        paste("127.0.0.1/30\n \n127.0.0.1")
        click("SCAN IPs")
        waitFor("1 of 4 working\n127.0.0.0/24: 1 working")
        assertEquals(3, count("failed"))
        val link = "vless://id@127.0.0.1:8443?encryption=none&security=tls&sni=example.test&type=ws&host=example.test&path=/ws#127.0.0.1"
        click("COPY ALL")
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        rule.onAllNodesWithTag("copy").onLast().performClick()
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text)
        open("IP SCAN", "/wrong")
        rule.onAllNodesWithTag("speed").onLast().performClick()
        waitFor("UNSTABLE")
    }
}
