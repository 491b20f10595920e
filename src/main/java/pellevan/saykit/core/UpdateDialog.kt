/*
 * Shows a non-cancelable app-update dialog with a title, a description and one button on the given
 * activity. Any dialog still tracked by the weak reference is dismissed first. The new view is
 * sized after setContentView, centered and as wide as the screen up to sk_app_update_width_max.
 */
package pellevan.saykit.core

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.TextView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

import pellevan.saykit.R

internal class UpdateDialog : Reportable {
    private var ref: WeakReference<Dialog>? = null

    fun show(activity: Activity, title: String, description: String, buttonText: String, onClick: () -> Unit) {
        // Clearing ref first keeps it pointing only at the newest dialog; any exception from
        // dismissing a stale window is swallowed.
        ref?.also {
            ref = null
            it.get()?.runCatching { dismiss() }
        }

        val dialogView: View = LayoutInflater
                .from(activity)
                .inflate(R.layout.sk_app_update, null)

        Dialog(activity, R.style.sk_app_update).apply {
            ref = WeakReference(this)
            window!!.apply {
                decorView.systemUiVisibility = (decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            WindowImmersion.apply(window!!)
            setCancelable(false)
            setContentView(dialogView)
            show()
        }

        (dialogView.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.CENTER
            width = activity.run {
                minOf(
                    resources.displayMetrics.widthPixels,
                    resources.getDimensionPixelSize(R.dimen.sk_app_update_width_max)
                )
            }
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (dialogView.findViewById<TextView>(R.id.sk_app_update_button))!!.apply {
            text = buttonText
            // The click leaves the dialog open; here, only the next show call dismisses it.
            setOnClickListener { onClick() }
        }

        (dialogView.findViewById<TextView>(R.id.sk_app_update_description))!!.apply {
            text = description
        }

        (dialogView.findViewById<TextView>(R.id.sk_app_update_title))!!.apply {
            text = title
        }
    }
}
