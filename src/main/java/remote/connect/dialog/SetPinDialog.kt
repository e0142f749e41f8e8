/*
 * Collects a PIN from an on-screen keypad in a full-screen dialog. Digit buttons append to pin and
 * the delete button removes its last character, each then writing pin into tvPin. Both the OK and
 * the done button dismiss the dialog and pass the trimmed tvPin text to callBackPin.
 */
package remote.connect.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zalvevel.remote.databinding.SetPinDialogBinding

/** Dialog yêu cầu nhập mã PIN. */
class SetPinDialog(context: Context) : BindingDialog(context) {

    private val binding = SetPinDialogBinding.inflate(LayoutInflater.from(context))
    var callBackPin: (pin: String) -> Unit = {}
    var pin = ""


    private fun onConfirmClick(v: View?) {
        this.dismiss()
        callBackPin.invoke(binding.tvPin.text.trim().toString())
    }
    private fun onDigitClick(number :String,v: View?){
        // Pressing 1, 2 and then 3 builds "123"; the length is not limited here.
        pin += number
        binding.tvPin.setText(pin)
    }
    private fun onDeleteClick(v: View?){
        runCatching {
            // dropLast(1) on an empty string gives an empty string, so pressing delete with
            // nothing entered leaves the field empty.
            pin= pin.dropLast(1)
            binding.tvPin.setText(pin)
        }
    }
    private fun onCancelClick(v: View?) {
        this.dismiss()
        callBackPin.invoke(binding.tvPin.text.trim().toString())
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun bindListeners() {
        binding.tvOk.setOnClickListener(this::onConfirmClick)
        listOf(
            binding.imvNumber0 to "0",
            binding.imvNumber1 to "1",
            binding.imvNumber2 to "2",
            binding.imvNumber3 to "3",
            binding.imvNumber4 to "4",
            binding.imvNumber5 to "5",
            binding.imvNumber6 to "6",
            binding.imvNumber7 to "7",
            binding.imvNumber8 to "8",
            binding.imvNumber9 to "9"
        ).forEach { (btn, value) ->
            btn.setOnClickListener { onDigitClick(value, it) }
        }

        binding.imvDelete.setOnClickListener { onDeleteClick(it) }
        binding.imvDone.setOnClickListener { onCancelClick(it) }
    }

    override fun show() {
        super.show()
        // Clears any PIN left from an earlier show; the layout below replaces the 85% width set by
        // the base show with a full-screen window.
        pin = ""
        binding.tvPin.setText("")
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
