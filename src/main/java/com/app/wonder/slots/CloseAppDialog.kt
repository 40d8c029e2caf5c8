package com.app.wonder.slots

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle

class CloseAppDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.close_dialog_title))
        builder.setPositiveButton(getString(R.string.positive_close_dialog)) { _, _ ->
            activity.finish()
        }
        builder.setNegativeButton(getString(R.string.negative_close_dialog)) { _, _ ->
            dialog.cancel()
        }
        return builder.create()
    }
}
