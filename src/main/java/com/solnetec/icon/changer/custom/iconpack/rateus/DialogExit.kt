/*
 * Shows an untitled, non-cancelable confirmation dialog over a transparent window background. Yes
 * finishes the host activity and No only dismisses the dialog. onCreateDialog sets up the window
 * first, and onCreateView then inflates the binding and wires both buttons.
 */
package com.solnetec.icon.changer.custom.iconpack.rateus

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.solnetec.icon.changer.custom.iconpack.databinding.ExitDialogBinding

class DialogExit : DialogFragment() {
    private lateinit var binding: ExitDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ExitDialogBinding.inflate(inflater, container, false)
        val dialog = dialog!!
        val window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)

        binding.btnYes.setOnClickListener {
            // This finishes the whole host activity, not just this fragment, so Yes closes the
            // screen the dialog sits on.
            requireActivity().finish()
        }
        binding.btnNo.setOnClickListener {
            dismiss() }
        return binding.root
    }
}
