/*
 * Deletes a file with File.delete and reports whether that succeeded.
 */
package com.solnetec.icon.changer.custom.iconpack.info

import java.io.File

object FileUtils {

    fun deleteFile(file: File): Boolean {
        return file.delete()
    }
}
