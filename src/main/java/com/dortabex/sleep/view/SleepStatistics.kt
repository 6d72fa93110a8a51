/*
 * Draws a sleep bar chart above a labeled X axis, using a layout chosen by the type passed to
 * setSleepData. setSleepData replaces the type, the axis labels and both data lists, then
 * invalidates, and onDraw dispatches on the type. DAY draws each sleep period as a bar spanning
 * its clock times across the width. WEEK, MONTH and YEAR all end in drawYear, which draws one bar
 * per entry, with heights scaled to the largest value. Both layouts stack upward from the bottom
 * edge: label baseline, axis line, a gap, then the bars.
 */
package com.dortabex.sleep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dortabex.sleep.R
import com.dortabex.sleep.data.DataHistogram
import com.dortabex.sleep.data.DataSleepDay
import com.dortabex.sleep.data.DataSleepWeekMonthYear
import com.dortabex.sleep.data.DataXAxis

class SleepStatistics(context: Context, attrs: AttributeSet) : View(context, attrs) {
    // X轴底部的文字
    private val paintXAxisText = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paintXAxisTextColor = context.getColor(R.color.color_font_2) // X轴文字颜色
    private var xAxisTextMarginBottom = 20f // X轴文字距离底边的距离
    private var xAxisTextSize = 30f // X轴文字的大小

    // X轴底部的线
    private val paintXAxisLine = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paintXAxisLineColor = context.getColor(R.color.color_font_2) // X轴线的颜色
    private var paintXAxisLineStrokeWidth = 3f // X轴线的宽度
    private var xAxisLineMarginXAxisText = 60f // X轴线距离X轴文字的间距

    // 统计的柱状图
    private val paintHistogram = Paint(Paint.ANTI_ALIAS_FLAG)
    private var histogramMarginXAxisLine = 20f // X轴线和统计柱状图底部的间距

    // 统计类型
    private var mType: TYPE = TYPE.DAY

    // 保存X轴的文字
    private val mXAxisTextList: MutableList<DataXAxis> = mutableListOf()

    // 一天数据
    private val dataSleepDayList: MutableList<DataSleepDay> = mutableListOf()
    // 一周、一月、一年数据
    private val dataSleepWeekMonthYearList: MutableList<DataSleepWeekMonthYear> = mutableListOf()

    private var dayHistogramHeightPercent = 0.25f // 一天数据绘制的柱状图占View的高度的比例
    private var weekMonthYearHeightPercent = 0.75f // 一个星期、一个月、一年数据绘制的柱状图占View的高度的比例

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.GrowUpProgress, 0, 0)
        try {

        } finally {
            typedArray.recycle()
        }
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // Only the axis paints get fixed settings; the bar paint takes its color from the shader
        // that each bar sets.
        paintXAxisText.textSize = xAxisTextSize
        paintXAxisText.color = paintXAxisTextColor
        paintXAxisLine.strokeWidth = paintXAxisLineStrokeWidth
        paintXAxisLine.color = paintXAxisLineColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when(mType) {
            TYPE.DAY -> drawDay(canvas)
            TYPE.WEEK -> drawWeek(canvas)
            TYPE.MONTH -> drawMonth(canvas)
            TYPE.YEAR -> drawYear(canvas)
        }
    }

    /**
     * 绘制一天的汇总数据
     */
    private fun drawDay(canvas: Canvas) {
        // Integer division across 23 hour steps: a 1080 px view gives 46 rather than 46.96, so
        // hour 23 lands at x 1058.
        val segmentLength = measuredWidth / 23
        val xAxisTextY = measuredHeight - xAxisTextMarginBottom
        mXAxisTextList.forEachIndexed { index, dataXAxis ->
            canvas.drawText(dataXAxis.text, when (index) {
                0 -> 0f
                mXAxisTextList.size - 1 -> measuredWidth - paintXAxisText.measureText(dataXAxis.text)
                else -> (dataXAxis.index * segmentLength).toFloat()
            }, xAxisTextY, paintXAxisText)
        }

        // 绘制X轴线
        val xAxisLineY = xAxisTextY - xAxisLineMarginXAxisText
        canvas.drawLine(0f, xAxisLineY, measuredWidth.toFloat(), xAxisLineY, paintXAxisLine)

        // With a 400 px tall view, labels sit at y 380 and the axis at 320. The bars are 100 px
        // tall, running from a top of 200 down to 300.
        val histogramHeight = measuredHeight * dayHistogramHeightPercent // 统计柱状图的高度
        val top = xAxisLineY - histogramMarginXAxisLine - histogramHeight
        // 绘制统计柱
        dataSleepDayList.forEach {
            // A start time before the end time fits inside one bar. Otherwise the sleep is
            // treated as crossing midnight and split into two bars.
            if (it.startHour * 60 + it.startMinute < it.endHour * 60 + it.endMinute) {
                // Both gradient colors are the same, so each bar is a solid fill of color_1. A
                // bar's x is its hour times the step plus the minute fraction, so 22:30 with a 46
                // px step starts at 1012 + 23 = 1035.
                paintHistogram.shader = LinearGradient(
                    segmentLength * it.startHour + segmentLength / 60f * it.startMinute,
                    top,
                    segmentLength * it.endHour + segmentLength / 60f * it.endMinute,
                    top + histogramHeight,
                    resources.getColor(R.color.color_1, null),
                    resources.getColor(R.color.color_1, null),
                    Shader.TileMode.CLAMP)
                canvas.drawRoundRect(segmentLength * it.startHour + segmentLength / 60f * it.startMinute,
                    top,
                    segmentLength * it.endHour + segmentLength / 60f * it.endMinute,
                    top + histogramHeight,
                    10f, 10f,paintHistogram)
            } else {
                // 从当天的x时x分到第二天的x时x分
                paintHistogram.shader = LinearGradient(
                    segmentLength * it.startHour + segmentLength / 60f * it.startMinute,
                    top,
                    (measuredWidth).toFloat(),
                    top + histogramHeight,
                    resources.getColor(R.color.color_1, null),
                    resources.getColor(R.color.color_1, null),
                    Shader.TileMode.CLAMP)
                // Equal start and end times also land here. For 22:30 to 6:15 with a 46 px step,
                // one bar runs from 1035 to the right edge and a second from 0 to 276 + 11.5 =
                // 287.5.
                canvas.drawRoundRect(segmentLength * it.startHour + segmentLength / 60f * it.startMinute,
                    top,
                    (measuredWidth).toFloat(),
                    top + histogramHeight,
                    10f, 10f,paintHistogram)

                paintHistogram.shader = LinearGradient(
                    0f,
                    top,
                    segmentLength * it.endHour + segmentLength / 60f * it.endMinute,
                    top + histogramHeight,
                    resources.getColor(R.color.color_1, null),
                    resources.getColor(R.color.color_1, null),
                    Shader.TileMode.CLAMP)
                canvas.drawRoundRect(0f,
                    top,
                    segmentLength * it.endHour + segmentLength / 60f * it.endMinute,
                    top + histogramHeight,
                    10f, 10f,paintHistogram)
            }
        }
    }

    private fun drawWeek(canvas: Canvas) {
        // WEEK and MONTH draw exactly as YEAR does; only the data and labels passed in differ.
        drawMonth(canvas)
    }

    private fun drawMonth(canvas: Canvas) {
        drawYear(canvas)
    }

    private fun drawYear(canvas: Canvas) {
        // 每个数据柱占据的宽度（柱与柱之间的间隔同宽）
        val segmentLength = measuredWidth.toFloat() / (dataSleepWeekMonthYearList.size * 2 - 1)

        // X轴的文字（日期、月份）
        val xAxisTextY = measuredHeight - xAxisTextMarginBottom
        // Bars and gaps share one width: n bars and n - 1 gaps make 2n - 1 segments. Seven entries
        // on a 1300 px view give 100 px each, so bar i spans 200i to 200i + 100, and middle labels
        // line up with the left edge of their bar. With an empty list the divisor is -1 and the
        // bar loop draws nothing.
        mXAxisTextList.forEachIndexed { index, dataXAxis ->
            canvas.drawText(dataXAxis.text, when(index) {
                0 -> 0f // 第一个文字，绘制在x轴的0轴坐标
                mXAxisTextList.size - 1 -> measuredWidth - paintXAxisText.measureText(dataXAxis.text) // 最后一个文字，绘制在坐标轴的最后一个位置
                else -> (dataXAxis.index * 2 * segmentLength) // 中间的文字，跟随其他日期位置的变化而变化
            }, xAxisTextY, paintXAxisText)
        }

        // 绘制X轴线
        val xAxisLineY = xAxisTextY - xAxisLineMarginXAxisText
        canvas.drawLine(0f, xAxisLineY, measuredWidth.toFloat(), xAxisLineY, paintXAxisLine)

        // 数据的最大值，其他值用此值分配高度
        var maxHourCount = 0f
        // Starts at 0f, so if every value is zero or below, the maximum stays 0 and the branch
        // below avoids dividing by it.
        dataSleepWeekMonthYearList.forEach { if (it.sleepHourCount > maxHourCount) { maxHourCount = it.sleepHourCount } }

        // 绘制柱形图
        dataSleepWeekMonthYearList.forEachIndexed { index, dataSleepWeekMonthYear ->
            val start = 2 * index * segmentLength
            // The tallest entry reaches weekMonthYearHeightPercent of the view height above the
            // bar base. With a 1000 px view, a maximum of 8 and a value of 6, the bar is 0.75 *
            // 1000 * 0.75 = 562.5 px tall. When the maximum is 0, top equals bottom and every bar
            // has no height.
            val top = if (maxHourCount == 0f) {
                xAxisLineY - histogramMarginXAxisLine
            } else {
                // X轴线距离顶部的高度 - 统计柱的底部距离X轴线的间距 - 对应数据的高度
                xAxisLineY - histogramMarginXAxisLine - measuredHeight * weekMonthYearHeightPercent * (dataSleepWeekMonthYear.sleepHourCount / maxHourCount)
            }
            val end = ((2 * index + 1) * segmentLength)
            val bottom = xAxisLineY - histogramMarginXAxisLine
            paintHistogram.shader = LinearGradient(start, top, end, bottom,
                ResourcesCompat.getColor(resources, R.color.color_1, null),
                ResourcesCompat.getColor(resources, R.color.color_1, null), Shader.TileMode.CLAMP)
            canvas.drawRoundRect(start, top, end, bottom, 10f, 10f, paintHistogram)
        }
    }

    /**
     * Copies the contents into the view's own lists rather than keeping the caller's lists. Type,
     * labels and data are all swapped before a single invalidate, so the next draw sees them as
     * one set.
     */
    fun setSleepData(dataHistogram: DataHistogram) {
        mType = dataHistogram.type
        mXAxisTextList.clear()
        mXAxisTextList.addAll(dataHistogram.dataXAxis)
        dataSleepDayList.clear()
        dataSleepDayList.addAll(dataHistogram.dataSleepDayList)
        dataSleepWeekMonthYearList.clear()
        dataSleepWeekMonthYearList.addAll(dataHistogram.dataSleepWeekMonthYearList)
        invalidate()
    }

    enum class TYPE {
        DAY, WEEK, MONTH, YEAR
    }
}
