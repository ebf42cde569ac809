/*
 * Holds fixed Compose UI pieces (labels, help text, button contents and tinted icons) as top-level
 * composable lambdas, so callers can pass them straight into slot parameters. Lambdas typed () ->
 * Unit fit plain slots such as text-field labels or trailing icons. Those typed RowScope.() ->
 * Unit fit Material3 button content, which is laid out in a row. No state is shared and there is
 * no call order: each value is created once when the file is first used and draws the same content
 * every time it is invoked.
 */
package com.example.hostextractor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * inputLabel, configLabel, ipScanLabel and helpLabel all use 10.sp, so a size change to one should
 * be made to all four to keep them matching.
 */
internal val inputLabel: @Composable () -> Unit = @Composable {
    Text(text = "INPUT", fontSize = 10.sp)
}

internal val configLabel: @Composable () -> Unit = @Composable {
    Text(text = "CONFIG", fontSize = 10.sp)
}

internal val ipScanLabel: @Composable () -> Unit = @Composable {
    Text(text = "IP SCAN", fontSize = 10.sp)
}

internal val helpLabel: @Composable () -> Unit = @Composable {
    Text(text = "HELP", fontSize = 10.sp)
}

/**
 * The two bullet lines are joined by a \n inside one Text. The 24.sp lineHeight against the 14.sp
 * font leaves extra space between them, and the white colour assumes a dark background.
 */
internal val helpText: @Composable () -> Unit = @Composable {
    Text(
        "• تنظیمات: مشخصات سرور را در تب Input وارد نمایید.\n" +
        "• تحلیل: تست‌ها تا لایه ۷ و با هندشیک کامل انجام می‌شوند.",
        color = Color.White,
        fontSize = 14.sp,
        lineHeight = 24.sp
    )
}

internal val sniLabel: @Composable () -> Unit = @Composable {
    Text("SNI")
}

internal val pathLabel: @Composable () -> Unit = @Composable {
    Text("Path")
}

internal val uuidLabel: @Composable () -> Unit = @Composable {
    Text("UUID")
}

/**
 * The RowScope receiver lets this lambda be passed as a Material3 button's content, but it cannot
 * be used in a plain () -> Unit slot.
 */
internal val saveSettingsButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text("SAVE SETTINGS")
}

internal val configsLabel: @Composable () -> Unit = @Composable {
    Text("Configs...")
}

/**
 * With contentDescription set to null, accessibility services announce nothing for this icon, so
 * any spoken meaning has to come from the surrounding control.
 */
internal val pasteIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.ContentPaste,
        contentDescription = null,
        tint = Color.Cyan
    )
}

internal val deleteIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = Color.Red
    )
}

internal val startButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text("START")
}

internal val stopButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text("STOP")
}

internal val copyAllButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text("COPY ALL")
}

/**
 * The 8.dp Spacer separates the icon from the text inside the button's row. Without it the two
 * would touch.
 */
internal val speedTestSuccessButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Speed, null)
    Spacer(Modifier.width(8.dp))
    Text("SPEED TEST ALL SUCCESS")
}

internal val stopSpeedTestButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Stop, null)
    Spacer(Modifier.width(8.dp))
    Text("STOP SPEED TEST")
}

internal val loadDefaultCfRangesText: @Composable RowScope.() -> Unit = @Composable {
    Text("Load Default CF Ranges")
}

internal val ipsLabel: @Composable () -> Unit = @Composable {
    Text("IPs...")
}

/**
 * Draws exactly what pasteIcon draws but is a separate value, so editing one does not change the
 * other. The same holds for deleteIconIps and deleteIcon.
 */
internal val pasteIconIps: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.ContentPaste,
        contentDescription = null,
        tint = Color.Cyan
    )
}

internal val deleteIconIps: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = Color.Red
    )
}

internal val scanIpsText: @Composable RowScope.() -> Unit = @Composable {
    Text("SCAN IPs")
}

internal val stopText: @Composable RowScope.() -> Unit = @Composable {
    Text("STOP")
}

internal val copyAllIpsText: @Composable RowScope.() -> Unit = @Composable {
    Text("COPY ALL")
}

/**
 * This value and stopSpeedTestButtonContentIps duplicate the speed-test contents above, so changes
 * to the wording have to be made in both places.
 */
internal val speedTestSuccessButtonContentIps: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Speed, null)
    Spacer(Modifier.width(8.dp))
    Text("SPEED TEST ALL SUCCESS")
}

internal val stopSpeedTestButtonContentIps: @Composable RowScope.() -> Unit = @Composable {
    Icon(Icons.Default.Stop, null)
    Spacer(Modifier.width(8.dp))
    Text("STOP SPEED TEST")
}

/**
 * The 20.dp size is smaller than the 24.dp default for Material icons, which fits these icons into
 * tighter rows.
 */
internal val speedIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.Default.Speed, null, Modifier.size(20.dp), tint = Color.Yellow)
}

internal val copyIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.Default.ContentCopy, null, Modifier.size(20.dp), tint = Color.White)
}
