/*
 * Starts a UnionPay payment through UPPayAssistEx and reports its outcome to one registered
 * callback. The payment result comes back through an app activity-result listener, which reads the
 * pay_result and result_data extras into a YsfPaymentResult. The listener is registered lazily,
 * either on the first callback registration or on the first payment start. The result is delivered
 * only if a callback is set when it arrives. The ByJs functions forward to the lambdas for script
 * callers.
 */
package uts.sdk.modules.zhongheYsfpay

import android.content.Intent
import android.os.Bundle

import com.unionpay.UPPayAssistEx

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.console

/**
 * This flag is never reset, so the activity-result listener is registered at most once.
 */
var activityResultListenerRegistered: Boolean = false
var payCallback: ((YsfPaymentResult) -> Unit)? = null

val ensurePayResultListener: () -> Unit = {
    if (!activityResultListenerRegistered) {
        activityResultListenerRegistered = true
        UTSAndroid.onAppActivityResult(fun(_: Int, _: Int, data: Intent?) {
            // Results with no extras or no pay_result are dropped, and a missing result_data
            // becomes an empty string.
            val extras = data?.extras ?: return
            val payResult = extras.getString("pay_result") ?: return
            val resultData = extras.getString("result_data") ?: ""
            // If the callback was cleared beforehand, the result is silently lost.
            payCallback?.invoke(YsfPaymentResult(payResult = payResult, resultData = resultData))
        })
    }
}

val setYsfReturnScheme: (String) -> Unit = fun(_: String) {
    // 当前不处理回跳Scheme
}

val setYsfPaymentResultCallback: ((YsfPaymentResult) -> Unit) -> Unit = fun(callback: (payResult: YsfPaymentResult) -> Unit) {
    payCallback = callback
    ensurePayResultListener()
}

val clearYsfPaymentResultCallback: () -> Unit = fun() {
    payCallback = null
}

val startYsfPay: (String, String, String) -> Boolean = fun(tn: String, _: String, mode: String): Boolean {
    // An empty mode falls back to "00", and the scheme argument is ignored.
    val targetMode = if (mode.isEmpty()) "00" else mode
    val uniActivity = UTSAndroid.getUniActivity()
    if (uniActivity == null) {
        return false
    }

    ensurePayResultListener()

    val bundle = Bundle()
    bundle.putString("paydata", tn)
    bundle.putString("ex_mode", targetMode)

    // A return of 0 only means the payment was launched; the payment outcome arrives later through
    // the listener.
    val ret = UPPayAssistEx.startPayV2(uniActivity, bundle)
    console.log("UPPayAssistEx.startPayV2 ret=$ret")
    return ret == 0
}

val handleSchemeUrl: (String) -> Boolean = fun(url: String): Boolean {
    // 结果通过Activity回调传递，这里忽略URL
    return false
}

fun setYsfReturnSchemeByJs(scheme: String) {
    setYsfReturnScheme(scheme)
}

fun setYsfPaymentResultCallbackByJs(callback: UTSCallback) {
    // 复用已包装的JS回调，避免重复创建
    val fnJS = if (callback.fnJS != null) {
        callback.fnJS
    } else {
        callback.fnJS = fun(result: YsfPaymentResult) {
            callback.invoke(result)
        }
        callback.fnJS
    }
    setYsfPaymentResultCallback(fnJS as (result: YsfPaymentResult) -> Unit)
}

fun clearYsfPaymentResultCallbackByJs() {
    clearYsfPaymentResultCallback()
}

fun startYsfPayByJs(tn: String, scheme: String, mode: String): Boolean {
    return startYsfPay(tn, scheme, mode)
}

fun handleSchemeUrlByJs(url: String): Boolean {
    return handleSchemeUrl(url)
}
