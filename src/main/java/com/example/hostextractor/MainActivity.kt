package com.example.hostextractor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Cloudflare's published IPv4 ranges. */
private const val CF_RANGES = "173.245.48.0/20\n103.21.244.0/22\n103.22.200.0/22\n103.31.4.0/22\n141.101.64.0/18\n" +
    "108.162.192.0/18\n190.93.240.0/20\n188.114.96.0/20\n197.234.240.0/22\n198.41.128.0/17\n162.158.0.0/15\n" +
    "104.16.0.0/13\n104.24.0.0/14\n172.64.0.0/13\n131.0.72.0/22"

/** What one scan tab holds while the user is on another tab. */
class ScanTabState {
    var input by mutableStateOf("")
    var results by mutableStateOf(listOf<DisplayResult>())
    val progress = mutableFloatStateOf(0f)
    val isTesting = mutableStateOf(false)
    val summary = mutableStateOf("")
    val deepProgress = mutableFloatStateOf(0f)
    val isDeepTesting = mutableStateOf(false)
    var job: Job? = null
    var deepJob: Job? = null
}

fun configLink(result: DisplayResult, settings: SettingsManager) =
    "vless://${settings.uuid}@${result.host}:${result.port}?encryption=none&security=tls" +
        "&sni=${settings.sni}&type=ws&host=${settings.sni}&path=${settings.path}#${result.host}"

class MainActivity : ComponentActivity() {
    private val configTab = ScanTabState()
    private val ipTab = ScanTabState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = SettingsManager(this)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                Surface(Modifier.fillMaxSize()) {
                    val scope = rememberCoroutineScope { Dispatchers.Main }
                    var selected by remember { mutableIntStateOf(0) }
                    Column {
                        TabRow(selected) {
                            listOf(inputLabel, configLabel, ipScanLabel, helpLabel).forEachIndexed { index, label ->
                                Tab(selected == index, { selected = index }, text = label)
                            }
                        }
                        when (selected) {
                            0 -> SettingsTab(settings)
                            1 -> ScanTab(configTab, settings, scope, ips = false) {
                                val hosts = configTab.input.lines().filter { it.isNotBlank() }
                                    .map { if ('@' in it) it.substringAfter('@').substringBefore(':') else it }
                                runConfigScanner(
                                    this, this@MainActivity, hosts, settings, { configTab.results = it },
                                    configTab.progress, configTab.isTesting, configTab.summary
                                )
                            }
                            2 -> {
                                Button({ ipTab.input = CF_RANGES }, content = loadDefaultCfRangesText)
                                ScanTab(ipTab, settings, scope, ips = true) {
                                    runIpScanner(
                                        this, ipTab.input, this@MainActivity, settings, { ipTab.results = it },
                                        ipTab.progress, ipTab.isTesting, ipTab.summary
                                    )
                                }
                            }
                            else -> Column(Modifier.padding(16.dp)) { helpText() }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SettingsTab(settings: SettingsManager) {
    var sni by remember { mutableStateOf(settings.sni) }
    var path by remember { mutableStateOf(settings.path) }
    var uuid by remember { mutableStateOf(settings.uuid) }
    Column(Modifier.padding(8.dp)) {
        OutlinedTextField(sni, { sni = it }, label = sniLabel)
        OutlinedTextField(path, { path = it }, label = pathLabel)
        OutlinedTextField(uuid, { uuid = it }, label = uuidLabel)
        Button({ settings.sni = sni; settings.path = path; settings.uuid = uuid }, content = saveSettingsButtonText)
    }
}

/** The controls, summary and result rows that both scan tabs share. */
@Composable
fun ScanTab(
    tab: ScanTabState,
    settings: SettingsManager,
    scope: CoroutineScope,
    ips: Boolean,
    scan: suspend CoroutineScope.() -> Unit
) {
    val clipboard = LocalClipboardManager.current
    LazyColumn(Modifier.padding(8.dp)) {
        item {
            OutlinedTextField(
                tab.input, { tab.input = it }, label = if (ips) ipsLabel else configsLabel, maxLines = 6,
                trailingIcon = {
                    Row {
                        IconButton({ tab.input = clipboard.getText()?.text.orEmpty() }, Modifier.testTag("paste"), content = if (ips) pasteIconIps else pasteIcon)
                        IconButton({ tab.input = "" }, Modifier.testTag("clear"), content = if (ips) deleteIconIps else deleteIcon)
                    }
                }
            )
            if (tab.isTesting.value) {
                Button({ tab.job?.cancel(); tab.isTesting.value = false }, content = if (ips) stopText else stopButtonText)
                LinearProgressIndicator({ tab.progress.floatValue }, Modifier.fillMaxWidth())
            } else {
                Button({
                    tab.isTesting.value = true
                    tab.summary.value = ""
                    tab.results = emptyList()
                    tab.job = scope.launch { scan() }
                }, content = if (ips) scanIpsText else startButtonText)
            }
            Text(tab.summary.value)
            Button({
                clipboard.setText(AnnotatedString(tab.results.filter { it.isSuccess }.joinToString("\n") { configLink(it, settings) }))
            }, content = if (ips) copyAllIpsText else copyAllButtonText)
            if (tab.isDeepTesting.value) {
                Button({ tab.deepJob?.cancel(); tab.isDeepTesting.value = false }, content = if (ips) stopSpeedTestButtonContentIps else stopSpeedTestButtonContent)
                LinearProgressIndicator({ tab.deepProgress.floatValue }, Modifier.fillMaxWidth())
            } else {
                Button({
                    tab.isDeepTesting.value = true
                    tab.deepJob = scope.launch { dispatchDeepTests(this, tab.results, settings, tab.deepProgress, tab.isDeepTesting) }
                }, content = if (ips) speedTestSuccessButtonContentIps else speedTestSuccessButtonContent)
            }
        }
        items(tab.results) { result ->
            Row {
                Text("${result.host}:${result.port}", Modifier.weight(1f))
                Text(if (result.isSuccess) "${result.latency} ms" else "failed")
                Text(result.status, Modifier.padding(horizontal = 8.dp))
                IconButton({ scope.launch { runRowQualityTest(result, settings) } }, Modifier.testTag("speed"), content = speedIcon)
                IconButton({ clipboard.setText(AnnotatedString(configLink(result, settings))) }, Modifier.testTag("copy"), content = copyIcon)
            }
        }
    }
}
