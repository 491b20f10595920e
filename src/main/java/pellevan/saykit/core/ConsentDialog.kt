/*
 * Builds and shows one of two consent dialogs: a single-button variant, and a variant whose OK
 * button stays disabled until an accept toggle is selected. Both go through createDialogView,
 * which inflates the layout, shows a non-cancelable dialog and sizes the view. Each show call
 * first dismisses any dialog still held in the weak reference, so only the newest dialog is
 * tracked. The confirming buttons dismiss the dialog before they invoke the caller's callback.
 */
package pellevan.saykit.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import java.lang.ref.WeakReference

import pellevan.saykit.R

internal class ConsentDialog : Configurable {
    /**
     * Held weakly so this object does not keep a dialog or its activity alive; a collected dialog
     * just reads as null.
     */
    private var ref: WeakReference<Dialog>? = null

    /**
     * Clears ref before dismissing, so a second call does nothing; any exception from dismissing a
     * stale window is swallowed by runCatching.
     */
    private fun dismissPrevious() = ref?.also {
        ref = null
        it.get()?.runCatching { dismiss() }
    }

    private fun createDialogView(context: Context, layoutRes: Int, styleRes: Int, widthMaxRes: Int): View {
        val dialogView = LayoutInflater
            .from(context)
            .inflate(layoutRes, null)

        Dialog(context, styleRes).apply {
            ref = WeakReference(this)
            window!!.apply {
                // Adds layout flags so the dialog content can extend under the status and
                // navigation bars.
                decorView.systemUiVisibility = (decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            WindowImmersion.apply(window!!)
            // Back press and outside touches cannot close it; only the button handlers call
            // dismissPrevious.
            setCancelable(false)
            setContentView(dialogView)
            show()
        }

        (dialogView.layoutParams as FrameLayout.LayoutParams).apply {
            // The view was inflated with a null root, so it gets FrameLayout params only once
            // setContentView has placed it in the dialog's content frame; this block must stay
            // after that call.
            gravity = Gravity.CENTER
            // Caps the width at the dimension resource, e.g. a 1080 px wide screen with a 900 px
            // maximum gives 900, while a 720 px screen gives 720.
            width = context.run {
                minOf(
                    resources.displayMetrics.widthPixels,
                    resources.getDimensionPixelSize(widthMaxRes)
                )
            }
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        return dialogView
    }

    fun showOldConsent(
        activity: Activity,
        title: String,
        description: String,
        buttonText: String,
        onClick: () -> Unit,
    ) {
        dismissPrevious()

        val dialogView = createDialogView(
            context = activity,
            layoutRes = R.layout.sk_consent_old,
            styleRes = R.style.sk_consent_old,
            widthMaxRes = R.dimen.sk_consent_old_width_max
        )

        (dialogView.findViewById<TextView>(R.id.sk_consent_button))!!.apply {
            text = buttonText
            setOnClickListener {
                dismissPrevious()
                onClick()
            }
        }

        (dialogView.findViewById<TextView>(R.id.sk_consent_description))!!.apply {
            // Without LinkMovementMethod, the links produced by Html.fromHtml would render but
            // would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = Html.fromHtml(description)
            setLinkTextColor(resources.getColor(R.color.sk_11BB52))
        }

        (dialogView.findViewById<TextView>(R.id.sk_consent_title))!!.apply {
            text = title
        }
    }

    fun showUnityConsent(
        activity: Activity,
        title: String,
        description: String,
        acceptButtonText: String,
        okButtonText: String,
        privacyButtonText: String,
        onOkClick: () -> Unit,
        onPrivacyClick: () -> Unit,
    ) {
        dismissPrevious()

        val dialogView = createDialogView(
            context = activity,
            layoutRes = R.layout.sk_consent_unity,
            styleRes = R.style.sk_consent_unity,
            widthMaxRes = R.dimen.sk_consent_unity_width_max
        )

        (dialogView.findViewById<TextView>(R.id.sk_consent_title))!!.apply {
            text = title
        }

        (dialogView.findViewById<TextView>(R.id.sk_consent_description))!!.apply {
            text = description
        }

        val acceptIcon = dialogView.findViewById<View>(R.id.sk_consent_icon_accept)!!.apply {
            isSelected = false
        }

        val acceptButton = (dialogView.findViewById<TextView>(R.id.sk_consent_button_accept))!!.apply {
            isSelected = false
            text = acceptButtonText
        }

        val okButton = (dialogView.findViewById<TextView>(R.id.sk_consent_button_ok))!!.apply {
            // OK stays disabled until the accept toggle below enables it.
            isEnabled = false
            text = okButtonText
            setOnClickListener {
                dismissPrevious()
                onOkClick()
            }
        }

        // Each tap flips the icon and the button together and enables OK only while they are
        // selected, so two taps leave OK disabled again.
        acceptButton.setOnClickListener {
            val selected = !acceptButton.isSelected
            acceptIcon.isSelected = selected
            acceptButton.isSelected = selected
            okButton.isEnabled = selected
        }

        (dialogView.findViewById<TextView>(R.id.sk_consent_privacy))!!.apply {
            text = privacyButtonText
            // Privacy does not dismiss the dialog, so the user returns to it afterwards.
            setOnClickListener { onPrivacyClick() }
        }
    }
}
