/*
 * Casts an untyped value to OnBackInvokedCallback, which needs API 33.
 */
package kotlinx.coroutines.time

import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

/**
 * Null stays null; any other non-callback value throws ClassCastException.
 */
@RequiresApi(33)
internal inline fun Any?.asOnBackInvokedCallback(): OnBackInvokedCallback? = this as OnBackInvokedCallback?
