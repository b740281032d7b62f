// Stand-in for the UnionPay payment SDK (com.unionpay), a billing service no registry serves: it answers unpaid.
package com.unionpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object UPPayAssistEx {
    fun startPayV2(activity: Activity, bundle: Bundle): Int {
        activity.startActivityForResult(Intent(activity, UPPayActivity::class.java).putExtras(bundle), 10)
        return 0
    }
}

class UPPayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra("pay_result", "cancel"))
        finish()
    }
}
