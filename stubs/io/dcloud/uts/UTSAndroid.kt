// Stand-in for the uni-app runtime (io.dcloud.uts) that loads this plug-in; no registry serves it.
package io.dcloud.uts

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object UTSAndroid {
    internal var activity: Activity? = null
    internal val listeners = mutableListOf<(Int, Int, Intent?) -> Unit>()

    fun getUniActivity(): Activity? = activity

    fun onAppActivityResult(listener: (Int, Int, Intent?) -> Unit) = listeners.add(listener)
}

class UniActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UTSAndroid.activity = this
    }

    override fun onDestroy() {
        if (UTSAndroid.activity === this) UTSAndroid.activity = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UTSAndroid.listeners.forEach { it(requestCode, resultCode, data) }
    }
}

abstract class UTSCallback {
    var fnJS: Any? = null

    abstract fun invoke(vararg args: Any?)
}

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}

open class UTSObject

annotation class JsonNotNull
