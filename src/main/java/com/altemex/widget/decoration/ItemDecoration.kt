/*
 * Reserves spacing around RecyclerView items and paints divider strips into it, taking every size,
 * the include-edge flag and the actual drawing from the IDecoration it wraps. getItemOffsets and
 * onDraw each read the layout manager's span count, orientation and reverse flag, then pick the
 * single-line helpers when the span count is 1 and the multi-span helpers otherwise. Along the
 * scroll axis, only the first line gets the leading padding, and each line gets a trailing gap
 * that becomes the end padding on the last line. Across the scroll axis, single lines use the side
 * paddings and grids share one gap between columns. First, last and column checks are plain
 * arithmetic on the adapter position. Any layout manager other than grid, linear or staggered grid
 * throws UnsupportedOperationException.
 */
package com.altemex.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView [ItemDecoration] 的实现类对象
 *
 *      支持 [GridLayoutManager]、[LinearLayoutManager]、[StaggeredGridLayoutManager] 绘制水平和竖直两个方向上的等分分割线（或反向）
 *          其他布局管理器会抛出 UnsupportedOperationException
 *
 * @see IDecoration                   框架默认的等分分割线绘制功能接口定义
 * @see RecyclerView.ItemDecoration   RecyclerView 的等分分割线装饰功能基类
 */
class ItemDecoration(private val mIDecoration: IDecoration) : RecyclerView.ItemDecoration() {

    /**
     * 计算子视图（列表项视图）在RecyclerView中所占据的空间矩形
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The adapter position, not the child's index among attached views, drives every first,
        // last and column decision, so edges follow the data set rather than what is on screen.
        val childPosition = parent.getChildAdapterPosition(view) // 获取当前子项的位置
        // A GridLayoutManager with one span also returns 1 here, so it takes the same single-line
        // path as a LinearLayoutManager.
        val spanCount = getSpanCount(parent) // 获取布局的每行/列显示的Item数量
        // The !! requires an adapter to be attached; without one a NullPointerException is thrown.
        // isLastRow needs the item count to work out how many rows exist.
        val itemCount = parent.adapter!!.itemCount // 获取子项的数量
        val isHorizontal = isHorizontal(parent) // 当前列表项是否水平布局了？
        // With reverse layout, position 0 sits at the far end of the scroll axis, so the helpers
        // swap which side gets the leading and trailing sizes.
        val isInversion = isInversion(parent) // 获取布局管理器是否反转显示？
        // Single-line offsets put the side paddings on both cross-axis edges; grids split one gap
        // between neighbouring columns instead.
        if (spanCount == 1) {
            itemOffsets(outRect, childPosition, spanCount, itemCount, isHorizontal, isInversion)
        } else {
            itemOffsetsMulti(outRect, childPosition, spanCount, itemCount, isHorizontal, isInversion)
        }
    }

    /**
     * 计算列表项边距（单行/列）
     */
    private fun itemOffsets(outRect: Rect,
                            position: Int,
                            spanCount: Int,
                            itemCount: Int,
                            isHorizontal: Boolean,
                            isInversion: Boolean) {
        // Vertical example with top 8, bottom 6, gap 4 and three items: item 0 gets top 8 and
        // bottom 4, item 1 gets top 0 and bottom 4, and item 2 gets top 0 and bottom 6. Only one
        // side of each pair carries the gap, so every space between items equals the gap once.
        val leftPadding = mIDecoration.getLeftPadding()
        val rightPadding = mIDecoration.getRightPadding()
        val topPadding = mIDecoration.getTopPadding()
        val bottomPadding = mIDecoration.getBottomPadding()
        // Left edge. In a horizontal list that is not reversed, only the first item takes
        // leftPadding. When reversed, the left side faces the following item, so it takes the gap,
        // or rightPadding on the last item, which sits at the far left. In a vertical list every
        // item takes leftPadding.
        outRect.set(if (isHorizontal) {
            if (isInversion) {
                when {
                    isLastRow(position, spanCount, itemCount) -> rightPadding
                    else -> mIDecoration.getLeftAndRightSideOfPadding()
                }
            } else {
                if (isFirstRow(position, spanCount)) leftPadding else 0
            }
        } else leftPadding,
                    if (!isHorizontal) {
                        if (isInversion) {
                            when {
                                isLastRow(position, spanCount, itemCount) -> bottomPadding
                                else -> mIDecoration.getTopAndBottomSideOfPadding()
                            }
                        } else {
                            if (isFirstRow(position, spanCount)) topPadding else 0
                        }
                    } else topPadding,
                    if (isHorizontal) {
                        if (isInversion) {
                            if (isFirstRow(position, spanCount)) leftPadding else 0
                        } else {
                            when {
                                isLastRow(position, spanCount, itemCount) -> rightPadding
                                else -> mIDecoration.getLeftAndRightSideOfPadding()
                            }
                        }
                    } else rightPadding,
                    if (!isHorizontal) {
                        if (isInversion) {
                            if (isFirstRow(position, spanCount)) topPadding else 0
                        } else {
                            when {
                                isLastRow(position, spanCount, itemCount) -> bottomPadding
                                else -> mIDecoration.getTopAndBottomSideOfPadding()
                            }
                        }
                    } else bottomPadding)
    }

    /**
     * 计算列表项边距（多行/列）
     */
    private fun itemOffsetsMulti(outRect: Rect,
                                 position: Int,
                                 spanCount: Int,
                                 itemCount: Int,
                                 isHorizontal: Boolean,
                                 isInversion: Boolean) {
        // The include-edge flag decides whether the outer sides of the first and last columns also
        // get a share of the cross-axis gap.
        val includeEdge = mIDecoration.isIncludeEdge()
        // Only the cross-axis gap is split between columns: the vertical gap for horizontal grids
        // and the horizontal gap for vertical grids. The scroll-axis edges use the same rules as
        // the single-line path.
        val allPadding = if (isHorizontal) mIDecoration.getTopAndBottomSideOfPadding()
        else mIDecoration.getLeftAndRightSideOfPadding()
        // allSpacing is the total cross-axis space in one line: spanCount + 1 gaps with edges,
        // spanCount - 1 gaps without. With gap 12 and 3 spans, that gives 48 with edges.
        val allSpacing = if (includeEdge) allPadding * (spanCount + 1) else allPadding * (spanCount - 1)
        // minSpacing is each item's equal share of allSpacing, so every column loses the same
        // width to spacing. In the example above, 48 / 3 = 16. Integer division truncates any
        // remainder.
        val minSpacing = allSpacing / spanCount
        // maxSpacing is the outer edge width with edges (48 / 4 = 12). Without edges it is the
        // step that moves each column's leading offset, since gap minus share gives it.
        val maxSpacing = if (includeEdge) {
            allSpacing / (spanCount + 1)
        } else {
            allPadding - minSpacing
        }
        // The column index is the position modulo spanCount, so column i's leading offset grows or
        // shrinks by a fixed step per column.
        val itemPosition = position % spanCount
        // Left edge. For horizontal grids it follows the single-line scroll-axis rule. For
        // vertical grids it is the column's leading share, worked through under the right edge
        // below.
        outRect.set(if (isHorizontal) {
            if (isInversion) {
                if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
            } else {
                if (isFirstRow(position, spanCount)) {
                    mIDecoration.getLeftPadding()
                } else {
                    0
                }
            }
        } else {
            if (includeEdge) {
                maxSpacing + (maxSpacing - minSpacing) * itemPosition
            } else {
                maxSpacing * itemPosition
            }
        },
                    if (isHorizontal) {
                        if (includeEdge) {
                            maxSpacing + (maxSpacing - minSpacing) * itemPosition
                        } else {
                            maxSpacing * itemPosition
                        }
                    } else {
                        if (isInversion) {
                            if (isLastRow(position, spanCount, itemCount)) {
                                mIDecoration.getBottomPadding()
                            } else {
                                mIDecoration.getTopAndBottomSideOfPadding()
                            }
                        } else {
                            if (isFirstRow(position, spanCount)) {
                                mIDecoration.getTopPadding()
                            } else {
                                0
                            }
                        }
                    },
                    if (isHorizontal) {
                        if (isInversion) {
                            if (isFirstRow(position, spanCount)) {
                                mIDecoration.getLeftPadding()
                            } else {
                                0
                            }
                        } else {
                            if (isLastRow(position, spanCount, itemCount)) {
                                mIDecoration.getRightPadding()
                            } else {
                                mIDecoration.getLeftAndRightSideOfPadding()
                            }
                        }
                    } else {
                        // Worked values. With edges, gap 12 and 3 spans (min 16, max 12), the left
                        // and right offsets are 12/4, 8/8 and 4/12. Without edges, gap 9 (min 6,
                        // max 3), they are 0/6, 3/3 and 6/0. Each pair of neighbours sums to the
                        // gap, and each item's total is minSpacing.
                        minSpacing - if (includeEdge) {
                            maxSpacing + (maxSpacing - minSpacing) * itemPosition
                        } else {
                            maxSpacing * itemPosition
                        }
                    },
                    if (isHorizontal) {
                        minSpacing - if (includeEdge) {
                            maxSpacing + (maxSpacing - minSpacing) * itemPosition
                        } else {
                            maxSpacing * itemPosition
                        }
                    } else {
                        if (isInversion) {
                            if (isFirstRow(position, spanCount)) mIDecoration.getTopPadding() else 0
                        } else {
                            if (isLastRow(position, spanCount, itemCount)) {
                                mIDecoration.getBottomPadding()
                            } else {
                                mIDecoration.getTopAndBottomSideOfPadding()
                            }
                        }
                    })
    }

    /**
     * 指定的 position 位置的列表项视图是否是第一行？
     *
     * @param position RecyclerView 适配器数据项插标
     * @param spanCount [GridLayoutManager] 布局管理器每行/列子视图数量，[LinearLayoutManager]是1，[StaggeredGridLayoutManager] 是列数量
     */
    private fun isFirstRow(position: Int, spanCount: Int): Boolean {
        // True only when position < spanCount. For example, with spanCount 3, positions 0 to 2
        // give 0 + 1 == 1. In a single line only position 0 qualifies.
        return position / spanCount + 1 == 1
    }

    /**
     * 指定的 position 位置的列表项视图是否是最后一行？
     *
     * @param itemCount RecyclerView 适配器布局映射数据模型数量
     * @param position RecyclerView 适配器数据项插标
     * @param spanCount [GridLayoutManager] 布局管理器每行/列子视图数量，[LinearLayoutManager]是1，[StaggeredGridLayoutManager] 是列数量
     */
    private fun isLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
        // The left side is the row count rounded up, and the right side is the 1-based row of
        // position. With 7 items and spanCount 3 there are 3 rows, so position 6 is in the last
        // row and position 5 is not.
        return (if (itemCount % spanCount == 0) itemCount / spanCount else itemCount / spanCount + 1) == position / spanCount + 1
    }

    /**
     * 指定的 position 位置的列表项视图是否是第一列？
     *
     * @param position RecyclerView 适配器数据项插标
     * @param spanCount [GridLayoutManager] 布局管理器每行/列子视图数量，[LinearLayoutManager]是1，[StaggeredGridLayoutManager] 是列数量
     */
    private fun isFirstColumn(position: Int, spanCount: Int): Boolean {
        // The column index 0 marks the first column. In horizontal grids this index runs across
        // the scroll axis.
        return position % spanCount == 0
    }

    /**
     * 指定的 position 位置的列表项视图是否是最后一列？
     *
     * @param position RecyclerView 适配器数据项插标
     * @param spanCount [GridLayoutManager] 布局管理器每行/列子视图数量，[LinearLayoutManager]是1，[StaggeredGridLayoutManager] 是列数量
     */
    private fun isLastColumn(position: Int, spanCount: Int): Boolean {
        // True when position is the last index of a full span, for example 2, 5 and 8 with
        // spanCount 3. A shorter final row whose last item falls earlier does not count.
        return (position + 1) % spanCount == 0
    }

    /**
     * 获取布局的每行/列显示的Item数量
     *      其他布局管理器不支持
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first; otherwise
        // grids would report a span count of 1. StaggeredGridLayoutManager is not a
        // LinearLayoutManager and needs its own branch.
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is LinearLayoutManager -> 1
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> throw UnsupportedOperationException("nonsupport $layoutManager")
        }
    }

    /**
     * 返回true =>这是一个水平布局的列表视图
     */
    private fun isHorizontal(parent: RecyclerView): Boolean {
        // All three supported managers expose orientation. Any other manager throws, as in
        // getSpanCount.
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.orientation == RecyclerView.HORIZONTAL
            is LinearLayoutManager -> layoutManager.orientation == RecyclerView.HORIZONTAL
            is StaggeredGridLayoutManager -> layoutManager.orientation == RecyclerView.HORIZONTAL
            else -> throw UnsupportedOperationException("nonsupport $layoutManager")
        }
    }

    /**
     * 返回true =>列表数据项视图向前后（头尾）反方向显示
     */
    private fun isInversion(parent: RecyclerView): Boolean {
        // reverseLayout is the flag that makes the helpers swap their leading and trailing sides.
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.reverseLayout
            is LinearLayoutManager -> layoutManager.reverseLayout
            is StaggeredGridLayoutManager -> layoutManager.reverseLayout
            else -> throw UnsupportedOperationException("nonsupport $layoutManager")
        }
    }

    /**
     * 绘制（子视图）列表项视图的等分分割线
     *
     *      需要先在 getItemOffsets(...) 方法中设置合理返回间隔的情况下使用
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are drawn, so the strips cover the visible items and are painted
        // beneath them, because this is onDraw.
        val childCount = parent.childCount // 取出所有的子项
        // Returning here means an empty list never queries the layout manager, so an unsupported
        // manager throws only once children exist.
        if (childCount <= 0) return // 无子项目，直接跳过
        // These values are read once per frame and shared by every child in the loop below.
        val spanCount = getSpanCount(parent) // 获取布局的每行/列显示的Item数量
        val itemCount = parent.adapter!!.itemCount // 获取子项的数量
        val isHorizontal = isHorizontal(parent) // 当前列表项是否水平布局了？
        val isInversion = isInversion(parent) // 获取布局管理器是否反转显示？
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            // Each child is mapped to its adapter position so that the drawing rules match the
            // offsets chosen in getItemOffsets.
            val childPosition = parent.getChildAdapterPosition(child) // 当前子项的位置
            // Each helper covers one pair of sides. Together, the left-right and top-bottom
            // helpers paint every strip around the child.
            if (spanCount == 1) {
                drawLeftAndRight(
                        canvas, child, childPosition, spanCount, itemCount, isHorizontal, isInversion
                )
                drawTopAndBottom(
                        canvas, child, childPosition, spanCount, itemCount, isHorizontal, isInversion
                )
            } else {
                // The multi-span helpers add column checks: the first column gets an outer strip
                // only with include-edge, and the last column skips its trailing strip without it.
                drawLeftAndRightMulti(
                        canvas, child, childPosition, spanCount, itemCount, isHorizontal, isInversion
                )
                drawTopAndBottomMulti(
                        canvas, child, childPosition, spanCount, itemCount, isHorizontal, isInversion
                )
            }
        }
    }

    /**
     * 在“左-右”侧绘制列表数据项视图的等分分割线
     *
     * @param canvas 提供的CPU绘制指令
     * @param child 正在处理的列表数据项子视图
     * @param position 子视图在适配器中的下标
     * @param itemCount 布局映射的数据量
     * @param spanCount 列表的跨度数
     * @param isHorizontal 是否水平排列
     * @param isInversion 是否反向排列
     */
    private fun drawLeftAndRight(
            canvas: Canvas,
            child: View,
            position: Int,
            spanCount: Int,
            itemCount: Int,
            isHorizontal: Boolean,
            isInversion: Boolean
    ) {
        // Every strip is passed to IDecoration.onDraw as a rectangle's left, top, right and bottom
        // edges, in view coordinates taken from the child's bounds.
        val childTop = child.top.toFloat()
        val childBottom = child.bottom.toFloat()
        val leftPadding = mIDecoration.getLeftPadding()
        val rightPadding = mIDecoration.getRightPadding()
        // For horizontal lists these strips run along the scroll axis and mark the gaps between
        // items, matching the left and right offsets of itemOffsets.
        if (isHorizontal) {
            if (isInversion) {
                // When reversed, the first item sits at the right end, so its leading leftPadding
                // is painted to its right.
                if (isFirstRow(position, spanCount)) {
                    val rightEnd = child.right.toFloat() + leftPadding
                    // Equality means the padding is 0, so no strip is drawn. The same check guards
                    // every draw call below.
                    if (rightEnd != child.right.toFloat()) {
                        mIDecoration.onDraw(canvas, child.right.toFloat(),
                                            childTop,
                                            rightEnd,
                                            childBottom)
                    }
                }
                // The left side of a reversed item faces the next item, so the strip there is the
                // gap, or rightPadding on the last item.
                val leftStart = child.left.toFloat() - if (isLastRow(position, spanCount, itemCount)) {
                    rightPadding
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                if (leftStart != child.left.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        childTop,
                                        child.left.toFloat(),
                                        childBottom)
                }
            } else {
                // Only the first item gets the leading strip. Other items' leading space is
                // covered by the previous item's trailing strip.
                if (isFirstRow(position, spanCount)) {
                    val leftStart = child.left.toFloat() - leftPadding
                    if (leftStart != child.left.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            childTop,
                                            child.left.toFloat(),
                                            childBottom)
                    }
                }
                // Every item draws its trailing strip. On the last item this is rightPadding
                // rather than the gap.
                val rightEnd = child.right.toFloat() + if (isLastRow(position, spanCount, itemCount)) {
                    rightPadding
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(),
                                        childTop,
                                        rightEnd,
                                        childBottom)
                }
            }
        } else {
            // For vertical lists the side strips are stretched from topStart to bottomEnd, so they
            // also cover the corners where they meet the gaps above and below.
            if (isInversion) {
                // In reverse, the top faces the next item, taking the gap, or bottomPadding on the
                // last item. The bottom gets topPadding only on the first item.
                val topStart = childTop - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                val bottomEnd = childBottom + if (isFirstRow(position, spanCount)) {
                    mIDecoration.getTopPadding()
                } else 0
                val leftStart = child.left.toFloat() - leftPadding
                if (leftStart != child.left.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        topStart,
                                        child.left.toFloat(),
                                        bottomEnd)
                }
                // The right strip shares the stretched vertical extent of the left strip, so both
                // sides reach into the same corner areas.
                val rightEnd = child.right.toFloat() + rightPadding
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(),
                                        topStart,
                                        rightEnd,
                                        bottomEnd)
                }
            } else {
                // The extent matches getItemOffsets: topPadding above the first item, and below
                // each item the gap, or bottomPadding on the last one.
                val topStart = childTop - if (isFirstRow(position, spanCount)) {
                    mIDecoration.getTopPadding()
                } else 0
                val bottomEnd = childBottom + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                val leftStart = child.left.toFloat() - leftPadding
                if (leftStart != child.left.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        topStart,
                                        child.left.toFloat(),
                                        bottomEnd)
                }
                val rightEnd = child.right.toFloat() + rightPadding
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(),
                                        topStart,
                                        rightEnd,
                                        bottomEnd)
                }
            }
        }
    }

    /**
     * 在“上-下”侧绘制列表数据项视图的等分分割线
     *
     * @param canvas 提供的CPU绘制指令
     * @param child 正在处理的列表数据项子视图
     * @param position 子视图在适配器中的下标
     * @param itemCount 布局映射的数据量
     * @param spanCount 列表的跨度数
     * @param isHorizontal 是否水平排列
     * @param isInversion 是否反向排列
     */
    private fun drawTopAndBottom(
            canvas: Canvas,
            child: View,
            position: Int,
            spanCount: Int,
            itemCount: Int,
            isHorizontal: Boolean,
            isInversion: Boolean
    ) {
        // This mirrors drawLeftAndRight with the axes swapped: scroll-axis strips for vertical
        // lists, and cross-axis strips stretched over the gaps for horizontal lists.
        val childLeft = child.left.toFloat()
        val childRight = child.right.toFloat()
        val topPadding = mIDecoration.getTopPadding()
        val bottomPadding = mIDecoration.getBottomPadding()
        if (isHorizontal) {
            if (isInversion) {
                // In a reversed horizontal list, the extent spans the gap, or rightPadding, to the
                // left and leftPadding to the right of the first item, so the top and bottom
                // strips cover the corners.
                val leftStart = childLeft - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                val rightEnd = childRight + if (isFirstRow(position, spanCount)) {
                    mIDecoration.getLeftPadding()
                } else 0
                // The top strip is topPadding tall across that stretched extent. The bottom strip
                // below uses bottomPadding the same way.
                val topStart = child.top.toFloat() - topPadding
                if (topStart != child.top.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        topStart,
                                        rightEnd,
                                        child.top.toFloat())
                }
                val bottomEnd = child.bottom.toFloat() + bottomPadding
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        child.bottom.toFloat(),
                                        rightEnd,
                                        bottomEnd)
                }
            } else {
                // When not reversed, the strips start leftPadding before the first item and end a
                // gap, or rightPadding, after each item, matching the horizontal offsets.
                val leftStart = childLeft - if (isFirstRow(position, spanCount)) {
                    mIDecoration.getLeftPadding()
                } else 0
                val rightEnd = childRight + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                val topStart = child.top.toFloat() - topPadding
                if (topStart != child.top.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        topStart,
                                        rightEnd,
                                        child.top.toFloat())
                }
                val bottomEnd = child.bottom.toFloat() + bottomPadding
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        child.bottom.toFloat(),
                                        rightEnd,
                                        bottomEnd)
                }
            }
        } else {
            // For vertical lists these are the gaps between items along the scroll axis.
            if (isInversion) {
                // Reversed vertical lists place item 0 at the bottom, so its topPadding strip is
                // drawn below it.
                if (isFirstRow(position, spanCount)) {
                    val bottomEnd = child.bottom.toFloat() + topPadding
                    if (bottomEnd != child.bottom.toFloat()) {
                        mIDecoration.onDraw(canvas, childLeft,
                                            child.bottom.toFloat(),
                                            childRight,
                                            bottomEnd)
                    }
                }
                // The top of a reversed item faces the next item: the gap, or bottomPadding on the
                // last item.
                val topStart = child.top.toFloat() - if (isLastRow(position, spanCount, itemCount)) {
                    bottomPadding
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                if (topStart != child.top.toFloat()) {
                    mIDecoration.onDraw(canvas, childLeft,
                                        topStart,
                                        childRight,
                                        child.top.toFloat())
                }
            } else {
                // The leading topPadding strip belongs only to the first item. Every later item
                // relies on the trailing strip of the item before it.
                if (isFirstRow(position, spanCount)) {
                    val topStart = child.top.toFloat() - topPadding
                    if (topStart != child.top.toFloat()) {
                        mIDecoration.onDraw(canvas, childLeft,
                                            topStart,
                                            childRight,
                                            child.top.toFloat())
                    }
                }
                // Every item paints its trailing strip, and the last item uses bottomPadding
                // instead of the gap.
                val bottomEnd = child.bottom.toFloat() + if (isLastRow(position, spanCount, itemCount)) {
                    bottomPadding
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, childLeft,
                                        child.bottom.toFloat(),
                                        childRight,
                                        bottomEnd)
                }
            }
        }
    }

    /**
     * 在“左-右”侧绘制列表数据项视图的等分分割线
     *
     * @param canvas 提供的CPU绘制指令
     * @param child 正在处理的列表数据项子视图
     * @param position 子视图在适配器中的下标
     * @param itemCount 布局映射的数据量
     * @param spanCount 列表的跨度数
     * @param isHorizontal 是否水平排列
     * @param isInversion 是否反向排列
     */
    private fun drawLeftAndRightMulti(
            canvas: Canvas,
            child: View,
            position: Int,
            spanCount: Int,
            itemCount: Int,
            isHorizontal: Boolean,
            isInversion: Boolean
    ) {
        // The scroll-axis branch matches drawLeftAndRight. In vertical grids the column strips are
        // the left-right gap, paddingSize, wide.
        val childTop = child.top.toFloat()
        val childBottom = child.bottom.toFloat()
        val paddingSize = mIDecoration.getLeftAndRightSideOfPadding()
        // Horizontal grids treat left and right as the scroll axis, so first-line and last-line
        // rules apply and columns are not checked.
        if (isHorizontal) {
            if (isInversion) {
                if (isFirstRow(position, spanCount)) {
                    val rightEnd = child.right.toFloat() + mIDecoration.getLeftPadding()
                    if (rightEnd != child.right.toFloat()) {
                        mIDecoration.onDraw(canvas, child.right.toFloat(),
                                            childTop,
                                            rightEnd,
                                            childBottom)
                    }
                }
                // A reversed item's left side takes the gap, or rightPadding on the last line,
                // matching itemOffsetsMulti.
                val leftStart = child.left.toFloat() - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    paddingSize
                }
                if (leftStart != child.left.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        childTop,
                                        child.left.toFloat(),
                                        childBottom)
                }
            } else {
                if (isFirstRow(position, spanCount)) {
                    val leftStart = child.left.toFloat() - mIDecoration.getLeftPadding()
                    if (leftStart != child.left.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            childTop,
                                            child.left.toFloat(),
                                            childBottom)
                    }
                }
                val rightEnd = child.right.toFloat() + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    paddingSize
                }
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(), childTop, rightEnd, childBottom)
                }
            }
        } else {
            // Vertical grids stretch the column strips from topStart to bottomEnd so they also
            // cover the row-gap corners.
            if (isInversion) {
                val includeEdge = mIDecoration.isIncludeEdge()
                // When reversed, the gap above an item is bottomPadding on the last row and the
                // row gap otherwise. Below, only the first row adds topPadding.
                val topStart = childTop - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                } // 这里考虑bottomPadding和topAndBottomPadding的问题
                val bottomEnd = childBottom + if (isFirstRow(position, spanCount)) {
                    mIDecoration.getTopPadding()
                } else 0 // 增加顶部的分割
                // The outer left strip appears only with include-edge. Without it, the first
                // column has no strip on its outer side.
                if (isFirstColumn(position, spanCount) && includeEdge) {
                    // 为第一列的第Item绘制左边分割线
                    val leftStart = child.left.toFloat() - paddingSize
                    if (leftStart != child.left.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            topStart,
                                            child.left.toFloat(),
                                            bottomEnd)
                    }
                }
                // This return ends the method, so a last column without edges never draws a right
                // strip. With include-edge it draws the outer right strip like every other column.
                if (isLastColumn(position, spanCount) && !includeEdge) return
                // 最后一列不包括左右边界的
                val rightEnd = child.right.toFloat() + paddingSize
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(),
                                        topStart,
                                        rightEnd,
                                        bottomEnd)
                }
            } else {
                val includeEdge = mIDecoration.isIncludeEdge()
                // The scroll-axis extent matches getItemOffsets: topPadding above the first row,
                // and the row gap, or bottomPadding on the last row, below.
                val topStart = childTop - if (isFirstRow(position, spanCount)) {
                    mIDecoration.getTopPadding()
                } else 0 // 为第一行的Item绘制顶部分割线
                val bottomEnd = childBottom + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                // The same column rules as the reversed branch apply: a left strip for the first
                // column only with edges, and a right strip for every column except an edgeless
                // last one.
                if (isFirstColumn(position, spanCount) && includeEdge) {
                    // 为第一列的第Item绘制左边分割线
                    val leftStart = child.left.toFloat() - paddingSize
                    if (leftStart != child.left.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            topStart,
                                            child.left.toFloat(),
                                            bottomEnd)
                    }
                }
                if (isLastColumn(position, spanCount) && !includeEdge) return
                // 最后一列不包括左右边界的
                val rightEnd = child.right.toFloat() + paddingSize
                if (rightEnd != child.right.toFloat()) {
                    mIDecoration.onDraw(canvas, child.right.toFloat(),
                                        topStart,
                                        rightEnd,
                                        bottomEnd)
                }
            }
        }
    }

    /**
     * 在“上-下”侧绘制列表数据项视图的等分分割线
     *
     * @param canvas 提供的CPU绘制指令
     * @param child 正在处理的列表数据项子视图
     * @param position 子视图在适配器中的下标
     * @param itemCount 布局映射的数据量
     * @param spanCount 列表的跨度数
     * @param isHorizontal 是否水平排列
     * @param isInversion 是否反向排列
     */
    private fun drawTopAndBottomMulti(
            canvas: Canvas,
            child: View,
            position: Int,
            spanCount: Int,
            itemCount: Int,
            isHorizontal: Boolean,
            isInversion: Boolean
    ) {
        // For horizontal grids the column checks apply to the top and bottom strips, because
        // position % spanCount then runs across the scroll axis. Vertical grids follow
        // drawTopAndBottom's scroll-axis rules.
        val childLeft = child.left.toFloat()
        val childRight = child.right.toFloat()
        if (isHorizontal) {
            if (isInversion) {
                val includeEdge = mIDecoration.isIncludeEdge()
                // The stretched horizontal extent makes these cross-axis strips reach into the
                // scroll-axis gaps: the gap or rightPadding on the left, and leftPadding on the
                // right of the first line.
                val leftStart = childLeft - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                val rightEnd = childRight + if (isFirstRow(position, spanCount)) {
                    mIDecoration.getLeftPadding()
                } else {
                    0
                }
                // The top strip is drawn only for cross-axis index 0 and only with include-edge,
                // using the top-bottom gap as its height.
                if (isFirstColumn(position, spanCount) && includeEdge) {
                    // 包括边界时为第一列绘制顶部分割线
                    val topStart = child.top.toFloat() - mIDecoration.getTopAndBottomSideOfPadding()
                    if (topStart != child.top.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            topStart,
                                            rightEnd,
                                            child.top.toFloat())
                    }
                }
                // 最后一列不包括边界时不绘制底部分割线
                if (isLastColumn(position, spanCount) && !includeEdge) return
                // Every other item gets a trailing strip the height of the gap below it. The early
                // return above has already skipped the edgeless last index.
                val bottomEnd = child.bottom.toFloat() + mIDecoration.getTopAndBottomSideOfPadding()
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        child.bottom.toFloat(),
                                        rightEnd,
                                        bottomEnd)
                }
            } else {
                val includeEdge = mIDecoration.isIncludeEdge()
                // When not reversed, leftPadding extends the first line's strips to the left, and
                // the gap or rightPadding extends every line's strips to the right.
                val leftStart = childLeft - if (isFirstRow(position, spanCount)) {
                    mIDecoration.getLeftPadding()
                } else {
                    0
                }
                val rightEnd = childRight + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getRightPadding()
                } else {
                    mIDecoration.getLeftAndRightSideOfPadding()
                }
                if (isFirstColumn(position, spanCount) && includeEdge) {
                    val topStart = child.top.toFloat() - mIDecoration.getTopAndBottomSideOfPadding()
                    if (topStart != child.top.toFloat()) {
                        mIDecoration.onDraw(canvas, leftStart,
                                            topStart,
                                            rightEnd,
                                            child.top.toFloat())
                    }
                }
                // Without include-edge, the last cross-axis index gets no bottom strip; with it,
                // that index's strip forms the outer edge.
                if (isLastColumn(position, spanCount) && !includeEdge) return
                val bottomEnd = child.bottom.toFloat() + mIDecoration.getTopAndBottomSideOfPadding()
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, leftStart,
                                        child.bottom.toFloat(),
                                        rightEnd,
                                        bottomEnd)
                }
            }
        } else {
            // Vertical grids draw scroll-axis strips spanning only the child's width. The column
            // gaps are painted by drawLeftAndRightMulti.
            if (isInversion) {
                if (isFirstRow(position, spanCount)) {
                    val bottomEnd = child.bottom.toFloat() + mIDecoration.getTopPadding()
                    if (bottomEnd != child.bottom.toFloat()) {
                        mIDecoration.onDraw(canvas, childLeft,
                                            child.bottom.toFloat(),
                                            childRight,
                                            bottomEnd)
                    }
                }
                // A reversed item's top takes bottomPadding on the last row and the row gap
                // otherwise, which is the mirror of the case that is not reversed below.
                val topStart = child.top.toFloat() - if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                if (topStart != child.top.toFloat()) {
                    mIDecoration.onDraw(canvas, childLeft,
                                        topStart,
                                        childRight,
                                        child.top.toFloat())
                }
            } else {
                // Only items in the first row paint the leading topPadding strip. Later rows rely
                // on the trailing strip of the row above.
                if (isFirstRow(position, spanCount)) {
                    val topStart = child.top.toFloat() - mIDecoration.getTopPadding()
                    if (topStart != child.top.toFloat()) {
                        mIDecoration.onDraw(canvas, childLeft,
                                            topStart,
                                            childRight,
                                            child.top.toFloat())
                    }
                }
                // Each item's trailing strip is the row gap, or bottomPadding on the last row,
                // matching the bottom offset from itemOffsetsMulti.
                val bottomEnd = child.bottom.toFloat() + if (isLastRow(position, spanCount, itemCount)) {
                    mIDecoration.getBottomPadding()
                } else {
                    mIDecoration.getTopAndBottomSideOfPadding()
                }
                if (bottomEnd != child.bottom.toFloat()) {
                    mIDecoration.onDraw(canvas, childLeft,
                                        child.bottom.toFloat(),
                                        childRight,
                                        bottomEnd)
                }
            }
        }
    }
}
