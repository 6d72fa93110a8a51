/*
 * Draws a circular sleep dial: a ring of tick marks, an arc from the sleep time to the get-up
 * time, both times as text labels, and a dot at the current hour on a 12-hour face. The attributes
 * read in init set the colors, sizes and gaps, and initPaint then copies them onto the paints.
 * onDraw paints the layers in a fixed order, and each layer works out its positions from
 * measuredWidth and measuredHeight. setTime and the show methods change shared fields and call
 * invalidate, so the next onDraw uses the new values. Angles follow the Canvas convention: 0
 * degrees is 3 o'clock and -90 is 12 o'clock, with 30 degrees per hour and 0.5 per minute.
 */
package com.dortabex.sleep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dortabex.sleep.R
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/*
 * 1、显示单位刻度线条，数目由scaleLineCount决定
 * 2、绘制表盘指针和睡眠弧形，由当前时间，设置的睡眠和起床时间来绘制
 */
class SleepClock(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Sleep and get-up times are kept in 24-hour form. The defaults of 21:00 and 3:00 cross
     * midnight, so drawSleepArc takes its first branch until setTime replaces them.
     */
    private var sleepHour24: Int = 21
    private var sleepMinute: Int = 0
    private var getUpHour24: Int = 3
    private var getUpMinute: Int = 0
    /**
     * Used only when the size is not given exactly: measureSize then falls back to twice this
     * value, 400 px.
     */
    private var defaultRadius = 200
    private var scaleLineColor = Color.BLACK
    /**
     * Each tick is 360 / scaleLineCount degrees from the next. With 24 ticks that is 15 degrees,
     * or two ticks per hour on the 12-hour face.
     */
    private var scaleLineCount = 24
    private var scaleLineWidth = 6f
    private var scaleLineHeight = 30f
    private var secondScaleLineColor = Color.RED
    private var secondScaleLineWidth = 10f
    private var secondScaleLineHeight = 30f
    private var sleepArcColor = Color.BLACK
    private var sleepArcWidth = 6f
    private var timeTextColor = Color.BLACK
    private var timeTextSize = 40f
    private var pointerColor = Color.WHITE
    private var pointerRadius = 30f
    private var pointerShadowColor = Color.RED
    // 表盘和单位刻线的间距大小
    private var scaleLineBorderSpace = 120f

    /**
     * Gap between the inner end of the tick marks and the sleep arc. The arc and the pointer both
     * use border space plus tick height plus this gap as their inset, so the pointer sits on the
     * arc's circle.
     */
    private var scaleLineArcSpace = 40f
    private val scaleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sleepArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val timeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondScaleLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var showTimeText = true
    private var showSleepArc = true
    private var showSecondScaleLine = true
    private var showPointer = true
    private var secondScalePosition = 0
    init {
        // The TypedArray is recycled in the finally block, so it is returned even if a read
        // throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SleepClock, 0, 0)
        try {
            //侧锋刻度颜色 单位刻线数目 小表针宽度 小表针高度
            scaleLineColor = typedArray.getColor(R.styleable.SleepClock_scale_line_color, Color.BLACK)
            scaleLineCount = typedArray.getInteger(R.styleable.SleepClock_scale_line_count, 24)
            scaleLineWidth = typedArray.getFloat(R.styleable.SleepClock_scale_line_width, 6f)
            scaleLineHeight = typedArray.getFloat(R.styleable.SleepClock_scale_line_height, 30f)
            //秒表刻度颜色 宽度 高度
            secondScaleLineColor = typedArray.getColor(R.styleable.SleepClock_second_scale_line_color, Color.RED)
            secondScaleLineWidth = typedArray.getFloat(R.styleable.SleepClock_second_scale_line_width, 10f)
            secondScaleLineHeight = typedArray.getFloat(R.styleable.SleepClock_second_scale_line_height, 30f)
            //睡眠时间 弧线颜色 宽度
            sleepArcColor = typedArray.getColor(R.styleable.SleepClock_sleep_arc_color, Color.BLACK)
            sleepArcWidth = typedArray.getFloat(R.styleable.SleepClock_sleep_arc_width, 6f)
            //时间文本 颜色 大小
            timeTextColor = typedArray.getColor(R.styleable.SleepClock_time_text_color, Color.BLACK)
            // Unlike the other sizes, this one is read with getDimension, so a dimension resource
            // is converted to pixels; the float reads take raw numbers.
            timeTextSize = typedArray.getDimension(R.styleable.SleepClock_time_text_size, 40f)
            //指针 颜色 半径 阴影颜色
            pointerColor = typedArray.getColor(R.styleable.SleepClock_pointer_color, Color.WHITE)
            pointerRadius = typedArray.getFloat(R.styleable.SleepClock_pointer_radius, 30f)
            pointerShadowColor = typedArray.getColor(R.styleable.SleepClock_pointer_shadow_color, Color.RED)
            //侧锋刻度和表盘边框的间距 绘制睡眠弧形和侧锋刻度的间距
            scaleLineBorderSpace = typedArray.getFloat(R.styleable.SleepClock_scale_line_border_space, 120f)
            scaleLineArcSpace = typedArray.getFloat(R.styleable.SleepClock_scale_line_arc_space, 40f)
            // 是否显示移动的秒的刻度     显示指针
            showSecondScaleLine = typedArray.getBoolean(R.styleable.SleepClock_show_second_scale_line, true)
            showPointer = typedArray.getBoolean(R.styleable.SleepClock_show_pointer, true)
        } finally {
            typedArray.recycle()
        }
        // Must follow the attribute reads, or the paints would keep the field defaults.
        initPaint()
    }


    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // Ticks and arc use round caps. The text paint centers text on its x anchor, and the
        // pointer paint gets its shadow later, in drawPointer.
        scaleLinePaint.color = scaleLineColor
        scaleLinePaint.style = Paint.Style.FILL
        scaleLinePaint.strokeWidth = scaleLineWidth
        scaleLinePaint.strokeCap = Paint.Cap.ROUND
        sleepArcPaint.color = sleepArcColor
        sleepArcPaint.style = Paint.Style.STROKE
        sleepArcPaint.strokeWidth = sleepArcWidth
        sleepArcPaint.strokeCap = Paint.Cap.ROUND
        timeTextPaint.color = timeTextColor
        timeTextPaint.style = Paint.Style.FILL
        timeTextPaint.textSize = timeTextSize
        timeTextPaint.textAlign = Paint.Align.CENTER
        pointerPaint.color = pointerColor
        pointerPaint.style = Paint.Style.FILL
        secondScaleLinePaint.color = secondScaleLineColor
        secondScaleLinePaint.style = Paint.Style.FILL
        secondScaleLinePaint.strokeWidth = secondScaleLineWidth
        secondScaleLinePaint.strokeCap = Paint.Cap.ROUND

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽高都按宽度测量，保持正方形
        var width = measureSize(widthMeasureSpec)
        var height = measureSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
    }


    /**
     * 自定义view的绘制规范
     */
    private fun measureSize(measureSpec: Int): Int {

        var result: Int
        // EXACTLY returns the given size. AT_MOST returns 400 capped at the given size, so a 300
        // px limit yields 300. UNSPECIFIED returns 400.
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = 2 * defaultRadius

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Later layers paint over earlier ones, so the pointer is drawn last and stays on top of
        // the arc and the labels.
        drawScaleLine(canvas)
        drawSleepArc(canvas)
        drawTimeText(canvas)
        drawPointer(canvas)
    }

    /**
     *   绘制单位刻度
     */
    private fun drawScaleLine(canvas: Canvas) {
        // Each pass draws one tick at 12 o'clock and then rotates the canvas about the center by
        // one tick step. save and restore undo the accumulated rotation, so the layers drawn
        // afterwards use an unrotated canvas.
        canvas.save()
        for (i in 0 until scaleLineCount) { // i=0 ,0, i=1, 15, i=2, 30
            // Even ticks span the full scaleLineHeight, while odd ticks start 15 px further in.
            // With the defaults, the odd ticks are 15 px long against 30, so long and short ticks
            // alternate.
            if (i % 2 == 0) {
                canvas.drawLine(
                    (measuredWidth / 2).toFloat(), scaleLineBorderSpace,
                    (measuredWidth / 2).toFloat(), scaleLineBorderSpace + scaleLineHeight, scaleLinePaint
                )
            } else {
                canvas.drawLine(
                    (measuredWidth / 2).toFloat(), scaleLineBorderSpace + 15,
                    (measuredWidth / 2).toFloat(), scaleLineBorderSpace + scaleLineHeight, scaleLinePaint
                )
            }

            /*
                绕旋转中心旋转画布
                a:旋转角度
                px:旋转中心x轴坐标
                py：旋转中心y轴坐标
             */
            canvas.rotate(
                360f / scaleLineCount, (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat()
            )
        }
        canvas.restore()
    }

    /**
     *   绘制秒的刻度
     */
    private fun drawSecondScaleLine(canvas: Canvas) {
        if (!showSecondScaleLine) {
            return
        }
        canvas.save()
        // This uses whole-number division. Position 6 of 24 gives -90 + 90 = 0, the 3 o'clock
        // direction, and the line runs secondScaleLineHeight inward from the ring at
        // scaleLineBorderSpace.
        val secondAngle = -90 + (360 * secondScalePosition) / scaleLineCount
        val angle = Math.PI * secondAngle / 180
        canvas.drawLine(
            (measuredWidth / 2 + (measuredWidth / 2 - scaleLineBorderSpace) * Math.cos(angle)).toFloat(),
            (measuredHeight / 2 + (measuredHeight / 2 - scaleLineBorderSpace) * Math.sin(angle)).toFloat(),
            (measuredWidth / 2 + (measuredWidth / 2 - scaleLineBorderSpace - secondScaleLineHeight) * Math.cos(angle)).toFloat(),
            (measuredHeight / 2 + (measuredHeight / 2 - scaleLineBorderSpace - secondScaleLineHeight) * Math.sin(angle)).toFloat(),
            secondScaleLinePaint
        )

        canvas.restore()
    }

    /**
     * 绘制睡眠弧形，由起始角度和终点角度判定
     */
    private fun drawSleepArc(canvas: Canvas) {
        if (!showSleepArc) {
            return
        }
        var startAngle = 0f
        var sweepAngle = 0f
        // The first branch handles a sleep hour later than the get-up hour, read as crossing
        // midnight. Equal hours fall to the second branch, where only the minutes differ, so 7:00
        // to 7:30 sweeps 15 degrees.
        if (sleepHour24 > getUpHour24) {
            // The start is measured counterclockwise from 12 o'clock by the hours left until noon.
            // 23:00 gives -90 - 30 = -120, the 11 o'clock direction, and 30 sleep minutes would
            // add 15.
            startAngle = (-90 - (12 - convert24To12(sleepHour24)) * 30 + sleepMinute * 0.5).toFloat()
            // For 21:00 to 3:00 the sweep is -90 + 90 + 180 = 180, so the arc runs from 9 o'clock
            // to 3 o'clock.
            sweepAngle = -90 + convert24To12(getUpHour24) * 30 + abs(startAngle) + getUpMinute * 0.5f
        } else {
            // 1:00 gives -90 + 30 = -60, the 1 o'clock direction. Hours of 12 and above fold onto
            // the same position on the face.
            startAngle = (-90 + convert24To12(sleepHour24) * 30 + sleepMinute * 0.5).toFloat()
            // The sweep is the hour difference at 30 degrees each, plus the get-up minutes less the
            // sleep minutes. For 1:00 to 7:00 it is 6 * 30 = 180.
            sweepAngle = ((getUpHour24 - sleepHour24) * 30 + getUpMinute * 0.5 - sleepMinute * 0.5).toFloat()
        }
        // The arc's bounding square is inset by border space, tick height and arc gap on every
        // side, so the arc lies inside the ticks. useCenter is false, so only the stroke is drawn,
        // not a wedge.
        canvas.drawArc(
            scaleLineBorderSpace + scaleLineHeight + scaleLineArcSpace,
            scaleLineBorderSpace + scaleLineHeight + scaleLineArcSpace,
            measuredWidth.toFloat() - (scaleLineBorderSpace + scaleLineHeight + scaleLineArcSpace),
            measuredHeight.toFloat() - (scaleLineBorderSpace + scaleLineHeight + scaleLineArcSpace),
            startAngle, sweepAngle, false, sleepArcPaint
        )

    }

    /**
     * 绘制文字时间，由终点和起点判断
     */
    private fun drawTimeText(canvas: Canvas) {
        if (!showTimeText) {
            return
        }
        // 绘制睡眠时间文本
        val sleepAngle = -90 + convert24To12(sleepHour24) * 30 + 0.5 * sleepMinute
        val sleepStartX = measuredWidth / 2 + (measuredWidth / 2 - scaleLineBorderSpace / 2) * cos(
            Math.PI * sleepAngle / 180
        )
        val sleepStartY = measuredHeight / 2 + (measuredHeight / 2 - scaleLineBorderSpace / 2) *
                sin(Math.PI * sleepAngle / 180)
        // %02d pads each part to two digits, so 7 and 5 print as 07:05.
        val formatSleepHour = String.format("%02d", sleepHour24)
        val formatSleepMinute = String.format("%02d", sleepMinute)

        // The point given is the text's horizontal center (textAlign is CENTER) and its baseline,
        // so the glyphs sit mostly above the computed point.
        canvas.drawText(
            formatSleepHour + ":" + formatSleepMinute, sleepStartX.toFloat(),
            sleepStartY.toFloat(), timeTextPaint
        )

        // 绘制起床时间文本
        val getupAngle = -90 + convert24To12(getUpHour24) * 30 + 0.5 * getUpMinute
        val getupStartX = measuredWidth / 2 + (measuredWidth / 2 - scaleLineBorderSpace / 2) * cos(
            Math.PI * getupAngle / 180
        )
        val getupStartY = measuredHeight / 2 + (measuredHeight / 2 - scaleLineBorderSpace / 2) *
                sin(Math.PI * getupAngle / 180)
        val formatgetupHour = String.format("%02d", getUpHour24)
        val formatgetupMinute = String.format("%02d", getUpMinute)

        canvas.drawText(
            formatgetupHour + ":" + formatgetupMinute, getupStartX.toFloat(),
            getupStartY.toFloat(), timeTextPaint
        )
    }

    /**
     *  绘制指针位置，由当前时间判断(移动的指针)
     */
    private fun drawPointer(canvas: Canvas) {
        if (!showPointer) {
            return
        }
        val calendar = Calendar.getInstance()
        // Calendar.HOUR already runs from 0 to 11, so no 12-hour conversion is needed. 2:30 gives
        // -90 + 60 + 15 = -15 degrees, just above 3 o'clock.
        val currentHour = calendar.get(Calendar.HOUR)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val angle = -90 + currentHour * 30 + 0.5 * currentMinute
        // Same radius as the sleep arc, so the dot rides on the arc's circle.
        val centerX =
            measuredWidth / 2 + (measuredWidth / 2 - scaleLineBorderSpace - scaleLineHeight - scaleLineArcSpace) * cos(Math.PI * angle / 180)
        val centerY = measuredHeight / 2 +
                (measuredHeight / 2 - scaleLineBorderSpace - scaleLineHeight - scaleLineArcSpace) * sin(Math.PI * angle / 180)
        // The shadow's blur radius equals pointerRadius, and it is offset downward by half of
        // that. The dot moves only when the view is redrawn, since the time is read inside onDraw.
        pointerPaint.setShadowLayer(pointerRadius, 0f, pointerRadius / 2, pointerShadowColor)
        canvas.drawCircle(
            centerX.toFloat(), centerY.toFloat(), pointerRadius,
            pointerPaint
        )
    }

    /**
     * Replaces all four time fields and invalidates once, so the arc branch, the arc and the
     * labels are all recomputed on the next draw. The values are not range-checked.
     */
    fun setTime(
        sleepHour24: Int, sleepMinute: Int,
        getUpHour24: Int, getUpMinute: Int
    ) {
        this.sleepHour24 = sleepHour24
        this.sleepMinute = sleepMinute
        this.getUpHour24 = getUpHour24
        this.getUpMinute = getUpMinute
        invalidate()
    }

    /**
     * Each show method sets one flag that its draw method checks first, then invalidates, so the
     * change appears on the next draw.
     */
    fun showTimeText(show: Boolean) {
        showTimeText = show
        invalidate()
    }

    fun showSleepArc(show: Boolean) {
        showSleepArc = show
        invalidate()
    }

    fun showPointer(show: Boolean) {
        showPointer = show
        invalidate()
    }

    /**
     * Folds 12 to 23 onto 0 to 11 for the 12-hour face: 21 becomes 9 and 12 becomes 0, while hours
     * below 12 pass through unchanged.
     */
    private fun convert24To12(hour24: Int): Int = if (hour24 >= 12) hour24 - 12 else hour24
}
