/*
 * Checks the plug-in's JS-facing functions inside a Robolectric host: what a payment passes to the
 * SDK activity, and which results reach the JS callback. pay starts a payment and returns the
 * intent that was sent. answer starts another payment and feeds a result for it back through the
 * host, while the callback logs each result into got as payResult/resultData.
 */
package uts.sdk.modules.zhongheYsfpay

import android.app.Activity
import android.content.Intent
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UniActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexTest {
    private val host = Robolectric.buildActivity(UniActivity::class.java).setup()
    private val got = mutableListOf<String>()
    private val callback = object : UTSCallback() {
        override fun invoke(vararg args: Any?) {
            val result = args.single() as YsfPaymentResult
            got.add("${result.payResult}/${result.resultData}")
        }
    }

    /**
     * Null when startYsfPayByJs returns false; otherwise it is the intent the host was asked to
     * start for a result.
     */
    private fun pay(mode: String) =
        if (startYsfPayByJs("TN1", "", mode)) shadowOf(host.get()).nextStartedActivityForResult.intent else null

    private fun answer(data: Intent?) = shadowOf(host.get()).receiveResult(pay("")!!, Activity.RESULT_OK, data)

    @Test
    fun payStartsTheSdkWithTnAndMode() {
        val intent = pay("")!!
        assertEquals("TN1", intent.getStringExtra("paydata"))
        assertEquals("00", intent.getStringExtra("ex_mode"))
        assertEquals("01", pay("01")!!.getStringExtra("ex_mode"))
        host.pause().stop().destroy()
        // Once the host is destroyed, the stub runtime has no activity, so the payment is refused
        // and nothing is started.
        assertNull(pay(""))
        assertNull(shadowOf(host.get()).nextStartedActivityForResult)
    }

    @Test
    fun resultsWithPayResultReachTheCallback() {
        setYsfPaymentResultCallbackByJs(callback)
        val fnJS = callback.fnJS
        setYsfPaymentResultCallbackByJs(callback)
        assertSame(fnJS, callback.fnJS)
        answer(Intent().putExtra("pay_result", "success").putExtra("result_data", "sign=1"))
        answer(Intent().putExtra("pay_result", "fail"))
        // Results without pay_result, and a null intent, are expected to be dropped; a missing
        // result_data arrives as an empty string.
        answer(Intent().putExtra("result_data", "sign=2"))
        answer(Intent())
        answer(null)
        assertEquals(listOf("success/sign=1", "fail/"), got)
    }

    @Test
    fun clearedCallbackGetsNothingUntilSetAgain() {
        setYsfPaymentResultCallbackByJs(callback)
        clearYsfPaymentResultCallbackByJs()
        answer(Intent().putExtra("pay_result", "success"))
        assertEquals(listOf<String>(), got)
        setYsfPaymentResultCallbackByJs(callback)
        answer(Intent().putExtra("pay_result", "cancel"))
        assertEquals(listOf("cancel/"), got)
    }

    @Test
    fun schemeUrlIsNotHandled() {
        assertFalse(handleSchemeUrlByJs("drarera://pay"))
    }
}
