/*
 * Asks for a star rating in an untitled, non-cancelable dialog and routes the result. Four or more
 * stars stores a flag in the "translator" preferences and opens the app's store page. A lower
 * non-zero rating goes to RateDialogManager for the feedback dialog, and zero stars does nothing.
 * Later dismisses the dialog and, when HelperCheck.check is set, shows DialogExit. The preference
 * fields are assigned in onCreateView, so they exist only once the view has been created.
 */
package com.solnetec.icon.changer.custom.iconpack.rateus

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solnetec.icon.changer.custom.iconpack.HelperCheck
import com.solnetec.icon.changer.custom.iconpack.databinding.DialogRateBinding

open class RateDialogFrag : DialogFragment() {
    private lateinit var binding: DialogRateBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        return dialog
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DialogRateBinding.inflate(inflater, container, false)
        val dialog = dialog!!
        val window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        sharedPreferences = requireActivity().getSharedPreferences("translator", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        binding.btSubmit.setOnClickListener {
            val numStars = binding.rbStars.rating
            // A rating of 4.5 takes this branch and 3.0 takes the feedback branch. A rating of 0.0
            // leaves the dialog open with nothing done.
            if (numStars >= 4) {
                editor.putBoolean("star", true)
                editor.apply()

                try {
                    val packageName = requireActivity().packageName
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val url = "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                dismiss()
            } else if (numStars > 0) {
                RateDialogManager.showRateDialogFeedback(requireActivity(), numStars)
                dismiss()
            }
        }

        binding.btLater.setOnClickListener {
            dismiss()
            if (HelperCheck.check) {
                val fm = getFragManager(requireActivity())
                val dialogExit = DialogExit()
                dialogExit.isCancelable = false
                // DialogExit is shown under the same tag as this rating dialog.
                dialogExit.show(fm, KEY)
            }
        }

        return binding.root
    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity.
     */
    private fun getFragManager(context: Context): FragmentManager {
        return (context as AppCompatActivity).supportFragmentManager
    }

    companion object {
        val KEY: String = "fragment_rate"
    }
}
