// Stand-in for the nabinbhandari Permissions library's Permissions.check: calls onGranted at once
// when every permission is held, else asks the platform for them (the context is a
// ComponentActivity) and calls onGranted once all are granted; nothing when one is refused.
package com.nabinbhandari.android.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object Permissions {
    /** Rationale and dialog options (none are used here). */
    class Options

    private val requests = AtomicInteger()

    @JvmStatic
    fun check(context: Context, permissions: Array<String>, rationale: String?, options: Options?, handler: PermissionHandler) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            handler.onGranted()
            return
        }
        val activity = context as ComponentActivity
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permissions#" + requests.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            if (permissions.all { result[it] == true }) handler.onGranted()
        }
        launcher.launch(permissions)
    }
}
