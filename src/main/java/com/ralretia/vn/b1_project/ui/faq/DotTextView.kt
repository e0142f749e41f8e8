/*
 * Draws either a bullet dot or a white "step N." label in the left padding of a text view. At
 * construction it turns '#'-marked text white and bold and reads a step number from the styled
 * attributes. The left padding is then set to a fixed indent, or with a step number to the label's
 * width, and onDraw paints the matching marker there.
 */
package com.ralretia.vn.b1_project.ui.faq

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralretia.vn.b1_project.R

class DotTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var stepNumber = -1
    private var stepLabel = ""
    private var indentWidth = resources.getDimension(R.dimen._20sdp)
    private var textOffset = resources.getDimension(R.dimen._4sdp)
    private var dotSize = resources.getDimension(R.dimen._3sdp)

    init {
        highlightMarkedText()
        setPadding(indentWidth.toInt(), 0, 0, 0)
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.DotTextView)
        // A missing value gives -1, which keeps the dot style.
        stepNumber = attrsArray.getInt(0, -1)
        attrsArray.recycle()

        if(stepNumber >= 0){
            stepLabel = context.getString(R.string.step) + " " + stepNumber + "."
            // The padding is the label's width in the current paint plus a gap, so the body text
            // starts just after the label.
            val stepWidth = paint.measureText(stepLabel)
            val totalOffset = stepWidth + textOffset
            setPadding(totalOffset.toInt(), 0, 0, 0)
        }
    }

    // Text between a pair of '#' markers is shown white and bold; the markers themselves are removed.
    private fun highlightMarkedText() {
        val content = text.toString().replace("#", "")
        val spannable = SpannableStringBuilder(content)

        var markerCount = 0
        var startIdx = -1
        for (idx in text.indices) {
            if (text[idx] == '#') {
                if (startIdx == -1) {
                    startIdx = idx
                } else {
                    val colorSpan = ForegroundColorSpan(Color.WHITE)
                    val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                    // For "a#bc#d" the markers sit at 1 and 4, and at the closing one markerCount
                    // is 1, which gives the span 1 to 3 in "abcd", that is "bc". An unpaired last
                    // '#' is still removed but gets no span.
                    val adjustedStart = startIdx - markerCount + 1
                    val adjustedEnd = idx - markerCount
                    spannable.setSpan(
                        colorSpan, adjustedStart, adjustedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannable.setSpan(
                        boldSpan, adjustedStart, adjustedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startIdx = -1
                }
                markerCount++
            }
        }
        setText(spannable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(stepLabel.length > 0) {
            val textColor = paint.color
            paint.color = Color.WHITE
            // Restoring the colour afterwards keeps the body text in its own colour on later
            // draws.
            canvas.drawText(stepLabel, 0f, paint.textSize * 1.05f, paint)
            paint.color = textColor
        } else {
            // The dot is centred in the indent and sits three quarters of a text size down.
            val centerY = (paint.textSize * 3) / 4

            canvas.drawCircle(
                indentWidth / 2, centerY, dotSize / 2, paint
            )
        }
    }
}
