/*
 * A RecyclerView adapter that shows each entry of a list in an image view inflated from an item
 * layout. It does not decode anything itself: each holder passes its entry to the image loader
 * held by the ViewerSpec singleton, along with that singleton's placeholder and error drawables.
 * Taps on the image are passed to an optional listener together with the bound position.
 */
package com.at.video.service.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.at.video.service.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.ImageHolder> {
    private List<?> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ImageViewerAdapter(List<?> datas) {
        // A null list becomes an empty list, so item counts and lookups never see null.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_image_viewer_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        holder.displayImage(mDatas.get(position));
        // The listener field is read at tap time, so a listener set after binding still gets taps.
        // The position is the one captured at bind time.
        holder.photoView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView photoView;

        private ImageHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
        }

        private void displayImage(Object data) {
            // With no loader configured, the image view is left as it was.
            if (ViewerSpec.INSTANCE.imageLoader != null) {
                ViewerSpec.INSTANCE.imageLoader.loadImage(photoView.getContext(), photoView, data,
                        ViewerSpec.INSTANCE.placeholderDrawable, ViewerSpec.INSTANCE.errorDrawable);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
