/*
 * Draws five stars, four small and a big last one, that animate in on creation and let the user
 * pick a rating by touch. init reads drawables, sizes and shadow colour from XML and starts a
 * staggered intro, where each star's AnimData in animMap is written by its own ValueAnimator and
 * read by onDraw. onLayout spreads the star centres across the width, and onTouchEvent maps a
 * touch to an index stored in checkedCount and reported to onChangeStar as a 1-based rating.
 * Touches during the intro wait in pendingSelection until the last animator ends.
 */
package com.ralretia.rate_feedback.custom_view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ralretia.rate_feedback.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

typealias  OnChangeStar = (Int) -> Unit

class StartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var spacing = 0f
    private var firstAnim: ValueAnimator?= null
    private var secondAnim: ValueAnimator?= null
    private var thirdAnim: ValueAnimator?= null
    private var fourthAnim: ValueAnimator?= null
    private var fifthAnim: ValueAnimator?= null
    private var starSize = 1f
    private var bigStarSize = 1f
    /**
     * Index of the last checked star; stars up to this index draw checked, so the default 5 draws
     * all five checked.
     */
    private var checkedCount = 5
    private var animating = false
    private val starBounds = Rect()
    /**
     * One AnimData per star index 0..4; defaultAnim is used only for an index with no entry.
     */
    private val animMap = HashMap<Int, AnimData>()
    private val defaultAnim = AnimData(scale = 1f)

    init {
        for (i in 1..3) animMap[i] = AnimData()
        // Stars 0 and 4 start at full scale and only their shadow animates; stars 1 to 3 start at
        // scale 0 and grow in.
        animMap[0] = AnimData(1f, 0f, 1f, 0f)
        animMap[4] = AnimData(1f, 0f, 1f, 0f)
    }
    private data class AnimData(
        var alpha: Float = 1f,
        var rotate: Float = 0f,
        var scale: Float = 0f,
        var scaleShadow: Float = 0f
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun setRectBounds(
        rect: Rect,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        rect.set(
            left.toInt(), top.toInt(), right.toInt(), bottom.toInt()
        )
    }

    // Animated values 0..1 grow the star and its shadow, 1..2 shrink the shadow back.
    private fun bindAnimatorUpdate(
        animator: ValueAnimator,
        index: Int
    ){
        animator.addUpdateListener { va ->
            val batio = va.animatedValue as Float
            val ha = animMap[index]
            if (ha != null) {
                // At 0.5 a middle star is half size with half shadow; past 1 scale keeps its last
                // value while the shadow shrinks, 0.5 at 1.5 and 0 at 2.
                if (batio <= 1f) {
                    ha.scale =
                        if(index!= 0 && index !=4) batio
                        else 1f
                    ha.scaleShadow = batio
                } else {
                    ha.scaleShadow = 2 - batio
                }
            }
            postInvalidate()
        }
    }
    private fun startAnim(){
        firstAnim = ValueAnimator.ofFloat(0f, 2f).also {
            bindAnimatorUpdate(it, 0)
            it.duration = 600
        }
        secondAnim = ValueAnimator.ofFloat(0f, 2f).also {
            bindAnimatorUpdate(it, 1)
            it.duration = 1000
        }
        thirdAnim = ValueAnimator.ofFloat(0f, 2f).also {
            bindAnimatorUpdate(it, 2)
            it.duration = 1500
        }
        fourthAnim = ValueAnimator.ofFloat(0f, 2f).also {
            bindAnimatorUpdate(it, 3)
            it.duration = 1800
        }
        fifthAnim = ValueAnimator.ofFloat(0f, 2f).also {
            bindAnimatorUpdate(it, 4)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Apply the selection made while the intro animation was running.
                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    // If no star was touched during the intro, this is still -1, so every star
                    // draws unchecked and onChangeStar receives 0.
                    checkedCount = pendingSelection
                    onChangeStar(pendingSelection + 1)
                    postInvalidate()
                }
                override fun onAnimationCancel(animation: Animator) {
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            it.duration = 2100
        }

        // Starts come at 300 ms and then every 100 ms, so the animators end at about 900, 1400,
        // 2000, 2400 and 2800 ms; the fifth, holding the end listener, finishes last.
        CoroutineScope(Dispatchers.Main).launch {
            animating = true
            delay(300)
            firstAnim?.start()
            delay(100)
            secondAnim?.start()
            delay(100)
            thirdAnim?.start()
            delay(100)
            fourthAnim?.start()
            delay(100)
            fifthAnim?.start()
        }
    }

    private var pendingSelection = -1

    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null
    private var bigCheckedDrawable: Drawable? = null
    private var bigUncheckedDrawable: Drawable? = null
    var onChangeStar: OnChangeStar = {}

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.StartView, 0, 0)
        // If any read throws, the remaining reads are skipped and their defaults stay, but the
        // array is still recycled below.
        runCatching {
            checkedDrawable = typedArray.getDrawable(R.styleable.StartView_sv_star_checked)
            uncheckedDrawable = typedArray.getDrawable(R.styleable.StartView_sv_star_unchecked)
            bigCheckedDrawable = typedArray.getDrawable(R.styleable.StartView_sv_big_star_checked)
            bigUncheckedDrawable = typedArray.getDrawable(R.styleable.StartView_sv_big_star_unchecked)
            starSize = typedArray.getDimensionPixelSize(R.styleable.StartView_sv_start_size, 40).toFloat()
            bigStarSize = typedArray.getDimensionPixelSize(R.styleable.StartView_sv_big_start_size, 80).toFloat()
            paint.color = typedArray.getColor(R.styleable.StartView_sv_color_shadow, 0)
        }
        typedArray.recycle()
        // The blur radius follows the small star size: 40 px gives an 8 px blur.
        paint.maskFilter = BlurMaskFilter(starSize / 5, BlurMaskFilter.Blur.NORMAL)
        // paint, pendingSelection and onChangeStar are declared above, so they are initialised
        // before startAnim runs.
        startAnim()
    }


    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            // Star i is centred at startLoc + i * spacing on the vertical middle, with bounds of
            // its radius times its animated scale.
            val startLoc = starSize / 2f + paddingStart
            val starR = starSize / 2f
            val bigR = bigStarSize / 2f
            val centerPos = height / 2f
            for (i in 0 until 5) {
                val left = startLoc + i * spacing
                val haData = animMap[i]?: defaultAnim
                if(i<4){
                    setRectBounds(
                        starBounds,
                        left - starR * haData.scale,
                        centerPos - starR * haData.scale,
                        left + starR * haData.scale,
                        centerPos + starR * haData.scale,
                    )
                    checkedDrawable?.bounds = starBounds
                    uncheckedDrawable?.bounds = starBounds
                    // The shadow is drawn before the star so it sits behind it, with radius 1.2
                    // times the star radius times scaleShadow.
                    it.drawCircle(
                        starBounds.centerX().toFloat(),
                        starBounds.centerY().toFloat(),
                        starR * 1.2f * haData.scaleShadow,
                        paint
                    )
                    if (i > checkedCount) uncheckedDrawable?.draw(it)
                    else checkedDrawable?.draw(it)
                } else {
                    setRectBounds(
                        starBounds,
                        left - bigR * haData.scale,
                        centerPos - bigR * haData.scale,
                        left + bigR * haData.scale,
                        centerPos + bigR * haData.scale,
                    )
                    bigCheckedDrawable?.bounds = starBounds
                    bigUncheckedDrawable?.bounds = starBounds
                    it.drawCircle(
                        starBounds.centerX().toFloat(),
                        starBounds.centerY().toFloat(),
                        bigR * 1.2f * haData.scaleShadow,
                        paint
                    )
                    // The big star is checked only when checkedCount is 4 or more, which includes
                    // the initial 5.
                    if (checkedCount >=4) bigCheckedDrawable?.draw(it)
                    else bigUncheckedDrawable?.draw(it)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val countSpacing = 4f
        // The first centre sits half a small star past the start padding and the last half a big
        // star before the end: width 500, sizes 40 and 80, no padding gives (500 - 20 - 40) / 4 =
        // 110, so centres at 20, 130, 240, 350 and 460.
        val widthSpacing = width - starSize / 2f - bigStarSize / 2f - paddingStart - paddingEnd
        spacing = widthSpacing / countSpacing

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            for (i in 0 until 5) {
                val left = paddingStart + starSize / 2f + spacing * i
                // Each star takes touches within half a spacing either side of its centre.
                if(event.x> left-spacing/2f && event.x< left +spacing/2f){
                    // While animating, remember the touched star until the animation ends.
                    if(animating) {
                        pendingSelection = i
                    }
                    else {
                        checkedCount = i
                        onChangeStar(i + 1)
                    }
                }
            }
        }
        // Every event is consumed and redraws the view, though only ACTION_DOWN changes the
        // selection.
        invalidate()
        return true
    }
}
