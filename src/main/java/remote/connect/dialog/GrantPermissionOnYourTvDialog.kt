/*
 * Shows a one-minute countdown dialog whose cancel action works only once the count reaches zero.
 * showDialog resets remainingMillis and starts a coroutine that decrements it on a background
 * dispatcher and updates the views on the main thread; dismiss cancels that coroutine.
 */
package remote.connect.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.b1.remote.R
import com.zalvevel.remote.databinding.GrantPermissionDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GrantPermissionOnYourTvDialog(
    context: Context,
    val onCancel: () -> Unit
) : BindingDialog(context) {
    private val binding = GrantPermissionDialogBinding.inflate(LayoutInflater.from(context))
    var timerJob: Job? = null
    var remainingMillis = 60000 // 1 phút

    private fun onCountdownClick(v: View?) {
        // Before the countdown ends a click does nothing; afterwards it closes the dialog and then
        // runs onCancel.
        if (remainingMillis <= 0) {
            dismiss()
            onCancel.invoke()
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun bindListeners() {
        binding.tvCancel.setOnClickListener(this::onCountdownClick)
    }

    override fun dismiss() {
        super.dismiss()
        timerJob?.cancel()
    }

    fun showDialog(isAdb: Boolean) {
        binding.isAdb = isAdb
        remainingMillis = 60000 // reset lại thời gian mỗi lần show
        // Stops a countdown left from an earlier show, so it does not keep decrementing the same
        // counter.
        timerJob?.cancel()

        timerJob = CoroutineScope(Dispatchers.Default).launch {
            while (remainingMillis > 0) {
                // The value drops before the first update, so the label starts at 59s; after 60
                // ticks it reaches 0, the timer label is hidden and the cancel text turns to the
                // primary colour.
                remainingMillis -= 1000
                withContext(Dispatchers.Main) {
                    val second = remainingMillis / 1000

                    binding.tvTime.text = "(${second}s)"
                    if (remainingMillis <= 0) {
                        binding.tvTime.visibility = View.GONE
                        binding.tvCancel.setTextColor(context.resources.getColor(R.color.Primary))
                    } else {
                        binding.tvTime.visibility = View.VISIBLE
                        binding.tvCancel.setTextColor(context.resources.getColor(R.color.Grey_Color))
                    }
                }
                delay(1000L)
            }

        }

        this.show()
    }

}
