// Stand-in for the nabinbhandari Permissions library's PermissionHandler: told when every asked
// permission is granted.
package com.nabinbhandari.android.permissions

abstract class PermissionHandler {
    abstract fun onGranted()
}
