/*
 * Feedback dialog for a low rating. setRating should be called before the user submits, because
 * the rating is written into the message body. Submit builds a plain-text ACTION_SEND with a
 * subject and the typed text, opens the platform chooser and closes the dialog.
 */
package com.solnetec.icon.changer.custom.iconpack.rateus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.solnetec.icon.changer.custom.iconpack.R
import com.solnetec.icon.changer.custom.iconpack.databinding.DialogFeedbackBinding

/**
 * Asked after a rating of 1 to 3 stars: submit sends the typed feedback with the rating through the
 * platform's send intent, No only closes.
 */
class RateDialogFeedbackFrag : RateDialogFrag() {
    private lateinit var binding: DialogFeedbackBinding
    /**
     * Stays 0 when setRating is never called, so the message then reads "Rating: 0/5".
     */
    private var rating = 0f

    fun setRating(rating: Float) {
        this.rating = rating
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DialogFeedbackBinding.inflate(inflater, container, false)
        // A window feature has to be requested before the dialog's content is set, so this runs
        // here while the view is being created.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        binding.btSubmit.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback")
            // toInt truncates, so a rating of 2.5 is sent as "Rating: 2/5".
            intent.putExtra(Intent.EXTRA_TEXT, "Rating: ${rating.toInt()}/5\n" + binding.etFeedback.text.toString())
            startActivity(Intent.createChooser(intent, "Send feedback"))
            dismiss()
        }
        binding.btNo.setOnClickListener { dismiss() }
        return binding.root
    }
}
