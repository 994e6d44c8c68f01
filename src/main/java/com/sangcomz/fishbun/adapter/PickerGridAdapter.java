/*
 * Shows an album's pictures as a tappable grid, optionally preceded by a camera header, and keeps
 * the selection in the PickerController, which owns the list of picked URIs. Binding reads that
 * list to restore each cell's numbered badge and its shrunken thumbnail. togglePick adds or
 * removes a URI, enforces maxCount, updates the badge and passes the new list and count back to
 * the controller. Tapping a thumbnail either opens DetailActivity at that picture or toggles the
 * pick, depending on detailOnClick. addImage puts a newly taken photo at the front of the grid and
 * hands it to the controller.
 */
package com.sangcomz.fishbun.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.garrebex.infinity.R;
import com.sangcomz.fishbun.define.Define;
import com.sangcomz.fishbun.ui.detail.DetailActivity;
import com.sangcomz.fishbun.ui.picker.PickerActivity;
import com.sangcomz.fishbun.ui.picker.PickerController;
import com.sangcomz.fishbun.util.RadioWithTextButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PickerController pickerController;
    private Uri[] uris;
    /**
     * Upper limit on picks; when it is 1, badges show a check drawable instead of a number.
     */
    private int maxCount;
    private int circleColor;
    private int textColor;
    private String albumName;
    private String maxReachedMessage;
    private boolean showCamera;
    private boolean autoFinish;
    private boolean detailOnClick;
    /**
     * Set through setOnAnimationEndListener; animateScale calls it at the end of every animated
     * unselect.
     */
    private OnAnimationEndListener animationEndListener;

    public PickerGridAdapter(Uri[] uris, PickerController picker, String albumName, Boolean showCamera,
               int circleColor, int textColor, int maxCount, String maxReachedMessage,
               boolean autoFinish, boolean detailOnClick) {
        this.uris = uris;
        this.pickerController = picker;
        this.albumName = albumName;
        this.showCamera = showCamera;
        this.circleColor = circleColor;
        this.textColor = textColor;
        this.maxCount = maxCount;
        this.maxReachedMessage = maxReachedMessage;
        this.autoFinish = autoFinish;
        this.detailOnClick = detailOnClick;
    }

    /**
     * position is the URI's index in the picked list, or -1 when the URI is not picked, so the
     * first pick gets badge 1. The scale changes without animation because this runs during
     * binding.
     */
    private void showPickState(int position, ImageViewHolder holder) {
        if (position != -1) {
            animateScale(holder.thumbnail, true, false);
            setCountLabel(holder.countButton, String.valueOf(position + 1));
        } else {
            animateScale(holder.thumbnail, false, false);
        }
    }

    /**
     * Changes the controller's picked list in place, then hands it back and refreshes the count
     * display.
     */
    private void togglePick(final View root, final Uri uri) {
        ArrayList<Uri> selectedUris = pickerController.getPickedImages();
        boolean isSelected = selectedUris.contains(uri);

        // Example: with maxCount 1 and one picture already picked, tapping a different picture
        // only shows the snackbar, while tapping the picked one still falls through and unselects
        // it.
        if (maxCount == selectedUris.size() && !isSelected) {
            Snackbar.make(root, maxReachedMessage, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The views are looked up from root, so both the badge listener and the thumbnail listener
        // can share this method.
        ImageView imageView = (ImageView) root.findViewById(R.id.img_thumb_image);
        RadioWithTextButton countView = (RadioWithTextButton) root.findViewById(R.id.btn_thumb_count);

        if (isSelected) {
            selectedUris.remove(uri);
            countView.unselect();
            animateScale(imageView, false, true);
        } else {
            // The badge is numbered after the add, so it shows the new list size: the first pick
            // reads 1 and the third reads 3.
            animateScale(imageView, true, true);
            selectedUris.add(uri);

            // With autoFinish set, reaching maxCount ends picking at once through the controller.
            if (autoFinish && maxCount == selectedUris.size()) {
                pickerController.finishWithPicks();
            }

            setCountLabel(countView, String.valueOf(selectedUris.size()));
        }

        pickerController.setPickedImages(selectedUris);
        pickerController.showCount(selectedUris.size());
    }

    private void animateScale(final View view, final boolean selected, final boolean animate) {
        // Picked thumbnails shrink to 80% and unpicked ones return to full size. A duration of 0
        // applies the scale immediately when rebinding.
        float scale = selected ? 0.8f : 1.0f;
        int duration = animate ? 200 : 0;

        ViewCompat.animate(view)
                .setDuration(duration)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
                .scaleX(scale)
                .scaleY(scale)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Only the animated unselect in togglePick reaches this call, because
                        // every other caller passes animate as false or selected as true.
                        if (animate && !selected) {
                            animationEndListener.onAnimationEnd();
                        }
                    }
                })
                .start();
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        // Example: 10 pictures with showCamera set give 11 items, and position 0 is the header.
        return showCamera ? uris.length + 1 : uris.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showCamera) {
            // Integer.MIN_VALUE marks the header; RecyclerView's default view type is 0, so the
            // two types never collide.
            return Integer.MIN_VALUE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        if (viewType == Integer.MIN_VALUE) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_item, viewGroup, false);
            holder = new HeaderViewHolder(v);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.thumb_item, viewGroup, false);
            holder = new ImageViewHolder(v);
        }

        return holder;
    }

    /**
     * Rebuilds the array with the new URI first, so every existing picture moves one position
     * down. It then redraws the whole grid and passes the URI to the controller.
     */
    public void addImage(Uri uri) {
        List<Uri> temp = new ArrayList<>();
        Collections.addAll(temp, uris);
        temp.add(0, uri);
        this.uris = temp.toArray(new Uri[temp.size()]);
        this.notifyDataSetChanged();
        pickerController.addImage(uri);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            headerHolder.headerArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickerController.takePicture((Activity) headerHolder.headerArea.getContext(), albumName);
                }
            });

        }
        if (viewHolder instanceof ImageViewHolder) {
            List<Uri> selectedUris = pickerController.getPickedImages();
            // The camera header occupies the first position.
            if (showCamera) {
                position--;
            }

            final ImageViewHolder holder = (ImageViewHolder) viewHolder;
            // From here on, position indexes uris directly: with the header shown, adapter
            // position 3 binds uris[2].
            final Uri uri = uris[position];
            final Context context = holder.root.getContext();
            // The click listener captures this array index, so DetailActivity opens on the same
            // picture even though the header shifts adapter positions by one.
            final int index = position;

            holder.root.setTag(uri);
            // The badge is reset first because the holder may be recycled from a picked cell;
            // showPickState then sets it again only for picked URIs.
            holder.countButton.unselect();
            holder.countButton.setCircleColor(circleColor);
            holder.countButton.setTextColor(textColor);

            // indexOf gives the pick order, so a cell's badge number matches when its picture was
            // picked.
            showPickState(selectedUris.indexOf(uri), holder);

            if (uri != null) {
                Picasso.with(holder.thumbnail.getContext())
                        .load(uri)
                        .fit()
                        .centerCrop()
                        .into(holder.thumbnail);
            }

            holder.countButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePick(holder.root, uri);
                }
            });

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (detailOnClick) {
                        // The detail screen opens only from PickerActivity. It forwards that
                        // activity's extras, every URI of the album, the current picks and this
                        // picture's index, and waits for a result with request code 130.
                        if (context instanceof PickerActivity) {
                            final PickerActivity pickerActivity = (PickerActivity) context;
                            Intent i = new Intent(pickerActivity, DetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArray(Define.ExtraKey.IMAGES.name(), uris);
                            i.putExtras(pickerActivity.getIntent().getExtras());
                            i.putExtra(Define.ExtraKey.BUNDLE.name(), bundle);
                            i.putParcelableArrayListExtra(Define.ExtraKey.PICKED_IMAGES.name(), pickerController.getPickedImages());
                            i.putExtra(Define.ExtraKey.POSITION.name(), index);
                            pickerActivity.startActivityForResult(i, 130);
                        }
                    } else {
                        togglePick(holder.root, uri);
                    }
                }
            });
        }
    }

    /**
     * Uses the same badge logic as setCountLabel but without animation. A call with picked false
     * only clears the badge and leaves the scale unchanged.
     */
    public void showPicked(ImageView imageView, RadioWithTextButton countButton,
                  String label, boolean picked) {
        if (picked) {
            animateScale(imageView, picked, false);
            if (maxCount == 1) {
                countButton.setDrawable(ContextCompat.getDrawable(countButton.getContext(), R.drawable.ic_done_white_24dp));
            } else {
                countButton.setText(label);
            }
        } else {
            countButton.unselect();
        }
    }

    public void setOnAnimationEndListener(OnAnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * When maxCount is 1, the label is ignored and a check drawable is shown instead.
     */
    public void setCountLabel(RadioWithTextButton button, String label) {
        if (maxCount == 1) {
            button.setDrawable(ContextCompat.getDrawable(button.getContext(), R.drawable.ic_done_white_24dp));
        } else {
            button.setText(label);
        }
    }

    public Uri[] getUris() {
        return uris;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView thumbnail;
        RadioWithTextButton countButton;

        public ImageViewHolder(View root) {
            super(root);
            this.root = root;
            thumbnail = (ImageView) root.findViewById(R.id.img_thumb_image);
            countButton = (RadioWithTextButton) root.findViewById(R.id.btn_thumb_count);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout headerArea;

        public HeaderViewHolder(View root) {
            super(root);
            headerArea = (RelativeLayout) root.findViewById(R.id.rel_header_area);
        }
    }
}
