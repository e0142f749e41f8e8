/*
 * Shows custom-layout toasts anchored near the top of the screen and keeps at most one of its own
 * toasts showing at a time. Every show method cancels the toast held in the shared currentToast
 * field before it builds a new one, and cancelToast dismisses whatever that field last held. Each
 * show runs in a new coroutine on the main dispatcher, so callers may invoke it from any thread;
 * the toast is created and shown once that coroutine runs.
 */
package app.remote.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.b1.remote.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ToastUtils {
    /**
     * Holds the most recently shown toast; it is overwritten on each show and never reset to null.
     */
    private var currentToast: Toast? = null

    fun cancelToast() {
        currentToast?.cancel()
    }

    fun showToastAutoDismiss(context: Context, content: String) {
        CoroutineScope(Dispatchers.Main).launch {
            currentToast?.cancel()
            currentToast = Toast(context)
            // getDimension returns pixels as a float; toInt truncates that value to the vertical
            // offset below the top edge.
            currentToast?.setGravity(Gravity.TOP, 0, context.resources.getDimension(R.dimen._56sdp).toInt())
            var duration = Toast.LENGTH_SHORT
            currentToast?.setDuration(duration)
            var view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null)
            view.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.Color_2_))
            val text = view.findViewById<TextView>(R.id.tvContent)!!
            text.setText(content)
            currentToast?.setView(view)
            currentToast?.show()
        }
    }

    fun showToastConnected(context: Context, device: String) {
        CoroutineScope(Dispatchers.Main).launch {
            currentToast?.cancel()
            currentToast = Toast(context)
            currentToast?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, context.resources.getDimension(R.dimen._48sdp).toInt())
            var duration = Toast.LENGTH_SHORT
            currentToast?.setDuration(duration)
            var view = LayoutInflater.from(context).inflate(R.layout.toast_connected, null)
            val text = view.findViewById<TextView>(R.id.tvContent)!!
            // Appends the device name after the text the layout already defines, separated by a
            // space.
            text.text = "${text.text} $device"
            currentToast?.setView(view)
            currentToast?.show()

        }
    }

    @SuppressLint("SetTextI18n")
    fun showToastUpdateFeature(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            currentToast?.cancel()
            currentToast = Toast(context)
            currentToast?.setGravity(
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                context.resources.getDimension(R.dimen._48sdp).toInt()
            )
            var duration = Toast.LENGTH_SHORT
            currentToast?.setDuration(duration)
            // No text is set here; the toast shows the layout's content as inflated.
            var view = LayoutInflater.from(context).inflate(R.layout.toast_update_feature, null)

            currentToast?.setView(view)
            currentToast?.show()

        }
    }
}
