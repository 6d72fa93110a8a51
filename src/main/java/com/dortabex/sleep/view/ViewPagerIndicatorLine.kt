/*
 * Draws a horizontal page indicator made of a full-width track line with a shorter highlighted
 * segment over the current page's slot. The page count, current page and both colours come from
 * XML attributes in init. The setters can change them later, and each setter triggers a redraw.
 * onDraw reads all state fresh on every pass and uses the view's measured height as the line
 * thickness.
 */
package com.dortabex.sleep.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dortabex.sleep.R

class ViewPagerIndicatorLine(context: Context, attrs: AttributeSet) : View(context, attrs) {


    /**
     * init always overwrites this value, and a missing attribute there yields 1, not 5.
     */
    private var numberOfPages = 5 // 默认页数
    private var pageIndicatorTintColor = Color.BLUE // 页面指示器颜色
    private var currentPageIndicatorTintColor = Color.RED // 当前页面指示器颜色

    //页面指示器绘制Paint
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }
    //当前页面指示器绘制Paint
    private val currentPageIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }
    private var currentPage = 0

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0)
        try {
            numberOfPages = typedArray.getInteger(R.styleable.ViewPagerIndicator_numberOfPages, 1)
            currentPage =
                typedArray.getInteger(R.styleable.ViewPagerIndicator_currentPage, 0)
            pageIndicatorTintColor = typedArray.getInteger(
                R.styleable.ViewPagerIndicator_pageIndicatorTintColor,
                pageIndicatorTintColor
            )
            currentPageIndicatorTintColor = typedArray.getInteger(
                R.styleable.ViewPagerIndicator_currentPageIndicatorTintColor,
                currentPageIndicatorTintColor
            )
        } finally {
            typedArray.recycle()
        }
    }

    fun setNumberOfPages(numberOfPages: Int) {
        // Zero or negative counts are ignored, so this setter never leaves onDraw dividing by
        // zero.
        if (numberOfPages <= 0) return
        this.numberOfPages = numberOfPages
        invalidate()
        requestLayout()
    }

    fun setCurrentPage(currentPage: Int) {
        // Indices outside 0 to numberOfPages - 1 are dropped silently, and the previous page stays
        // highlighted.
        if (currentPage < 0) return
        if (currentPage > numberOfPages - 1) return
        this.currentPage = currentPage
        invalidate()
    }

    fun setPageIndicatorTintColor(color: Int) {
        pageIndicatorTintColor = color
        invalidate()
    }

    fun setCurrentPageIndicatorTintColor(color: Int) {
        currentPageIndicatorTintColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indicatorPaint.color = pageIndicatorTintColor
        currentPageIndicatorPaint.color = currentPageIndicatorTintColor
        // The stroke width equals the view height and the caps are round, so both lines fill the
        // full height and their rounded ends reach half the height past the given end points.
        indicatorPaint.strokeWidth = measuredHeight.toFloat()
        currentPageIndicatorPaint.strokeWidth = measuredHeight.toFloat()
        // Each page gets width / numberOfPages, e.g. 500 px over 5 pages gives 100 px per item.
        val totalWidth = measuredWidth.toFloat()
        val itemWidth = totalWidth / numberOfPages.toFloat()       //每项宽度
        // The track is inset 20 px from both edges, so on a 500 px view it runs from 20 to 480.
        canvas.drawLine(
            20f,
            measuredHeight / 2f,
            measuredWidth.toFloat() - 20f,
            measuredHeight / 2f,
            indicatorPaint
        )
        // The highlight covers the current slot minus 20 px on each side: with 100 px slots, page
        // 2 is drawn from 220 to 280.
        canvas.drawLine(
            currentPage * itemWidth + 20f,
            measuredHeight / 2f,
            (currentPage + 1) * itemWidth - 20f,
            measuredHeight / 2f,
            currentPageIndicatorPaint
        )
    }
}
