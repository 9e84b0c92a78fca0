/*
 * Holds one process-wide flag that MainActivity sets before showing dialogs.
 */
package com.solnetec.icon.changer.custom.iconpack

class HelperCheck {
    companion object{
        var check = false
    }
}
