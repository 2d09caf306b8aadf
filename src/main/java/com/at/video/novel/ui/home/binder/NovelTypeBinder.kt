/*
 * Binds a Category into one of three layouts chosen by the constructor's type, and convert follows
 * the same type split. Type 1 just loads the cover as an icon. Type 2 also turns an entry with id
 * "-1" into a "more" cell. Any other type reads the cover as a pair of color strings and paints a
 * gradient on the root. Every type ends by writing the category name.
 */
package com.at.video.novel.ui.home.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.at.video.novel.R
import com.at.video.novel.entity.Category
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.video.module_widget.imageUrl
import com.video.module_widget.utils.GlideImageConfig
import com.video.module_widget.utils.loadByGlide
import com.video.module_widget.utils.toColor
import com.video.module_widget.widget.ShapeConstraintLayoutExt
import java.lang.ref.WeakReference

class NovelTypeBinder(val type: Int = 2) : BaseItemBinder<Category, BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // convert uses the same type to decide which view ids it touches, so each layout and its
        // branch must stay paired.
        val layout = when (type) {
            1 -> R.layout.novel_type_view
            2 -> R.layout.novel_type_view1
            else -> R.layout.novel_type_view2
        }
        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return BaseViewHolder(view)
    }

    private fun loadImage(img: ImageView, url: Any?) {
        // String urls are completed, other sources are passed to Glide as they are
        val source = if (url is String) url.imageUrl() else url
        img.loadByGlide(
            GlideImageConfig(
                source,
                placeholder = com.video.module_widget.R.drawable.common_ic_image_novel_default,
                error = com.video.module_widget.R.drawable.common_ic_image_novel_default
            ), WeakReference(context)
        )
        // Center-crop is set on each load and overrides whatever scale type the layout gives.
        img.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun convert(holder: BaseViewHolder, data: Category) {
        when (type) {
            1 -> loadImage(holder.getView(R.id.div_icon), data.cover)
            2 -> {
                loadImage(holder.getView(R.id.div_icon), data.cover)
                // Because holders are recycled, both branches set every visibility explicitly. The
                // "-1" entry hides the icon and name, shows ll_more, and makes the shadow
                // invisible while it keeps its space.
                if (data.id == "-1") {
                    holder.setGone(R.id.div_icon, true)
                    holder.setGone(R.id.tv_name, true)
                    holder.setGone(R.id.ll_more, false)
                    holder.setVisible(R.id.sl_shadow, false)
                    holder.setTextColor(
                        R.id.tv_name, context.resources.getColor(R.color.color_FF333333)
                    )
                } else {
                    holder.setGone(R.id.div_icon, false)
                    holder.setGone(R.id.tv_name, false)
                    holder.setVisible(R.id.sl_shadow, true)
                    holder.setGone(R.id.ll_more, true)
                    holder.setTextColor(
                        R.id.tv_name, context.resources.getColor(R.color.color_FFFFFFFF)
                    )
                }
            }
            else -> {
                // Here cover must be a List<String> with at least two color strings: entries 0 and
                // 1 become the gradient's two colors, and reBuilder applies them. Any other cover
                // type fails the cast, and a shorter list throws IndexOutOfBoundsException.
                holder.getView<ShapeConstraintLayoutExt>(R.id.sfl_root).apply {
                    (data.cover as List<String>).let {
                        setShapeGradientColor(it[0].toColor(), it[1].toColor())
                    }
                    reBuilder()
                }

            }
        }
        // Runs for every type after the branch, including a "-1" entry whose name view is hidden.
        holder.setText(R.id.tv_name, data.name)
    }
}
