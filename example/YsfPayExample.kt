// The start: plays the uni-app host's part and runs the plug-in under Robolectric (see README).
import com.unionpay.UPPayActivity
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UniActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.zhongheYsfpay.*

@RunWith(RobolectricTestRunner::class)
class YsfPayExample {
    @Test
    fun run() {
        // setup() runs onCreate, which records the host as the stub runtime's current activity, so
        // it must come before the pay call.
        val host = Robolectric.buildActivity(UniActivity::class.java).setup().get()
        // Unset -D properties give the empty string, so the URL below is then just "://pay".
        val scheme = System.getProperty("scheme", "")
        setYsfReturnSchemeByJs(scheme)
        setYsfPaymentResultCallbackByJs(object : UTSCallback() {
            override fun invoke(vararg args: Any?) {
                val result = args[0] as YsfPaymentResult
                println("payResult=${result.payResult} resultData=${result.resultData}")
            }
        })
        println("startYsfPayByJs: " + startYsfPayByJs(System.getProperty("tn", ""), scheme, System.getProperty("mode", "")))
        println("handleSchemeUrlByJs: " + handleSchemeUrlByJs("$scheme://pay"))
        val intent = shadowOf(host).nextStartedActivityForResult?.intent ?: return
        println("SDK given paydata=${intent.getStringExtra("paydata")} ex_mode=${intent.getStringExtra("ex_mode")}")
        // The stub screen's onCreate sets RESULT_OK with pay_result "cancel" and finishes, which
        // gives the result code and intent read here.
        val screen = shadowOf(Robolectric.buildActivity(UPPayActivity::class.java, intent).setup().get())
        // True only for -Dclear=true, in which case the callback is dropped before the result
        // arrives.
        if (java.lang.Boolean.getBoolean("clear")) clearYsfPaymentResultCallbackByJs()
        // Reaches the host's onActivityResult, which passes the result to every listener added
        // through onAppActivityResult.
        shadowOf(host).receiveResult(intent, screen.resultCode, screen.resultIntent)
    }
}
