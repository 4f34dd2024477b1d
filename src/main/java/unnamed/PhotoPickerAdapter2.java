/*
 * Shows the photos of one chosen album in a grid with an optional camera cell, and keeps an
 * ordered selection whose 1-based rank is drawn on each selected cell. Clicks from every cell view
 * reach the adapter's onClick, which checks the selection limit, GIF size and aspect ratio before
 * adding, deselects on the rank label, and reports changes through PickerListener. Each selected
 * Photo stores its last bound position, and removing a pick sends a payload update to those
 * positions so the remaining ranks renumber without reloading images.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.picker.Album;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PhotoPickerAdapter2 extends RecyclerView.Adapter<PhotoPickerAdapter2.PhotoViewHolder> implements View.OnClickListener {

    /**
     * Index into albums of the album shown; when it is past the end the grid shows no items.
     */
    public int selectedAlbumIndex = 0;
    public List<Album> albums = new ArrayList<>();
    /**
     * Insertion order defines each photo's rank, as counted by indexOfSelected.
     */
    public Set<Photo> selectedPhotos = new LinkedHashSet<>();
    public LayoutInflater inflater;
    public PickerListener pickerListener;
    public SelectionLimit limitProvider;
    public String pickAction;
    /**
     * Held weakly so the adapter does not keep the context alive; contextRef.get() returns null
     * once the context is collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * When true, picks are limited by aspect ratio and removeInvalidRatioPhotos may drop them; it
     * also chooses which limit message is shown.
     */
    public boolean ratioCheckEnabled;
    public boolean gifFilterEnabled; // 限制gif大小，并检查图片比例


    public PhotoPickerAdapter2(Context context, PickerListener listener, SelectionLimit limitProvider, String pickAction) {
        super();
        this.pickAction = pickAction;
        contextRef = new WeakReference<>(context);
        this.pickerListener = listener;
        this.limitProvider = limitProvider;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Counts only the selected album's photos, and 0 when selectedAlbumIndex is out of range.
        return albums.size() > selectedAlbumIndex ? albums.get(selectedAlbumIndex).photos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id belongs to a slot, not to a particular photo.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A photo id of -1 marks the camera entry, type 0; every other photo is type 1.
        if (((Photo) getPhotoAt(position)).id == -1) {
            return 0;
        } else return 1;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a square a third of the parent width, e.g. a 1080 px wide parent gives 360
        // px cells.
        int width = parent.getWidth() / 3;
        final View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.E9, null);
        } else {
            view = inflater.inflate(R.layout.D9, null);
        }
        PhotoViewHolder holder = new PhotoViewHolder(view, viewType, width);
        // The holder is stored as the root's tag so onClick can find it from the clicked view's
        // parent.
        view.setTag(holder);
        return holder;

    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            // The camera cell has no per-position state to bind.
            return;
        }


        final Photo p = (Photo) getPhotoAt(position);
        holder.position = position;
        // Selected photos are later notified by this stored position, so it must be refreshed on
        // every bind.
        p.setAdapterPosition(position);

        // indexOfSelected is 1-based, so the first pick shows "1".
        if (indexOfSelected(p) != -1) {
            holder.countLabel.setText(String.valueOf(indexOfSelected(p)));
            holder.countLabel.setVisibility(View.VISIBLE);
            holder.checkMark.setVisibility(View.INVISIBLE);
        } else {
            // Outside multiple-pick mode the check mark is removed from layout; in that mode
            // unselected cells show it.
            if (!pickAction.equals("ACTION_MULTIPLE_PICK")) {
                holder.checkMark.setVisibility(View.GONE);
            } else {
                holder.checkMark.setVisibility(View.VISIBLE);
            }

            holder.countLabel.setVisibility(View.INVISIBLE);
        }
        ImageLoader.with(holder.photoImage.getContext())
                .load(p.path)
                .asBitmap()
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap, String url) {
                        // Loaded bitmaps are cropped to fill the square; after a failure the image
                        // is centered without scaling.
                        holder.photoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    @Override
                    public void onLoadFailed() {
                        holder.photoImage.setScaleType(ImageView.ScaleType.CENTER);
                    }
                })
                .placeholder(R.drawable.w6)
                .into(holder.photoImage);
    }


    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position, List<Object> payloads) {
        // This path updates only the rank label and check mark, keeping the loaded image; payloads
        // other than that one string are ignored, and no payloads means a full bind.
        if (getItemViewType(position) == 1 && payloads != null && payloads.size() > 0) {
            for (Object pay : payloads) {
                if (pay instanceof String) {
                    if (TextUtils.equals(((String) pay), "UPDATE_ITEM_CHANGED")) {
                        final Photo p = (Photo) getPhotoAt(position);
                        p.setAdapterPosition(position);
                        if (indexOfSelected(p) != -1) {
                            holder.countLabel.setText(String.valueOf(indexOfSelected(p)));
                            holder.countLabel.setVisibility(View.VISIBLE);
                            holder.checkMark.setVisibility(View.INVISIBLE);
                        } else {
                            if (!pickAction.equals("ACTION_MULTIPLE_PICK")) {
                                holder.checkMark.setVisibility(View.GONE);
                            } else {
                                holder.checkMark.setVisibility(View.VISIBLE);
                            }
                            holder.countLabel.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }


    @Override
    public void onClick(View view) {
        // 防止多次点击
        if (ClickInvoker.onClick(view)) {
            return;
        }
        // Works only for views that are direct children of the item root, whose tag holds the
        // holder.
        View itemView = (View) view.getParent();
        PhotoViewHolder viewHolder = (PhotoViewHolder) itemView.getTag();

        final Photo p = (Photo) getPhotoAt(viewHolder.position);
        // A tap on the check mark selects; a tap on the image also selects until the photo-pick
        // guide step is done, after which it opens the photo instead.
        if ((view.getId() == R.id.T3) || (view.getId() == R.id.ma && !UserGuideManager.INSTANCE.isNodeDone(GuideStep.StepType.PhotoPic))) {
            // Rejects when the selection is already full, e.g. a limit of 9 with 9 picked gives 9
            // < 10.
            if (limitProvider.getMaxSelectable() < selectedPhotos.size() + 1) {
                if (ratioCheckEnabled) {
                    ToastHelper.INSTANCE.show(contextRef.get(),
                            SampleApplicationLike.getAppContext().getString(R.string.h1));
                } else {
                    ToastHelper.INSTANCE.show(contextRef.get(),
                            SampleApplicationLike.getAppContext().getString(R.string.Ka));
                }
                return;
            }

            // 检测gif大小是否超限
            if (!checkGifSize(p)) {
                return;
            }

            // The loaded drawable's bounds stand in for the photo size and are stored on the Photo
            // for removeInvalidRatioPhotos.
            float h = viewHolder.photoImage.getDrawable().getBounds().width();
            float v = viewHolder.photoImage.getDrawable().getBounds().height();
            p.setWidth(h);
            p.setHeight(v);
            // The ratio limit also applies when only the GIF filter is on. A zero height gives an
            // infinite ratio, which is rejected.
            if (ratioCheckEnabled || gifFilterEnabled) {
                // Both orientations are checked. Against the limit of 4, both 500x100 and 100x500
                // fail, since 5 > 4.
                if (h / v > BitmapUtils2.scale) {
                    ToastHelper.INSTANCE.show(itemView.getContext(),
                            SampleApplicationLike.getAppContext().getString(R.string.E4));
                    return;
                }
                if (v / h > BitmapUtils2.scale) {
                    ToastHelper.INSTANCE.show(itemView.getContext(),
                            SampleApplicationLike.getAppContext().getString(R.string.E4));
                    return;
                }
            }
            //上面两个检测通过后才加进去
            selectedPhotos.add(p);
            viewHolder.countLabel.setText(String.valueOf(indexOfSelected(p)));
            viewHolder.countLabel.setVisibility(View.VISIBLE);
            viewHolder.checkMark.setVisibility(View.INVISIBLE);
            if (this.pickerListener != null) {
                this.pickerListener.onSelectionChanged();
            }

        }
        // The rank label is visible only on selected cells, so tapping it deselects the photo and
        // renumbers the others.
        if (view.getId() == R.id.wv) {
            viewHolder.checkMark.setVisibility(View.VISIBLE);
            viewHolder.countLabel.setVisibility(View.INVISIBLE);
            deselectPosition(viewHolder.position);
            if (this.pickerListener != null) {
                this.pickerListener.onSelectionChanged();
            }
        } else if (view.getId() == R.id.ma && UserGuideManager.INSTANCE.isNodeDone(GuideStep.StepType.PhotoPic)) {
            if (this.pickerListener != null) {
                this.pickerListener.onPhotoClick(viewHolder.position);
            }
        } else if (view.getId() == R.id.C3) {
            // The camera is blocked while the selection is full, with the general limit message.
            if (limitProvider.getMaxSelectable() < selectedPhotos.size() + 1) {
                ToastHelper.INSTANCE.show(contextRef.get(),
                        SampleApplicationLike.getAppContext().getString(R.string.Ka));
                return;
            }
            if (this.pickerListener != null) {
                this.pickerListener.onCameraClick();
            }
        }
    }

    /**
     * Wraps a single adapter position for removeSelectedPositions.
     */
    public final void deselectPosition(int i) {
        List<Integer> idx = new ArrayList<>();
        idx.add(i);
        removeSelectedPositions(idx);
    }

    public final void removeSelectedPositions(List<Integer> positions) {
        List<Photo> buffer = new ArrayList<>();
        for (Photo p : selectedPhotos) {
            for (Integer pos : positions) {
                // Matching is by path against the photo now at that position; positions outside
                // the current item range are ignored.
                if (pos >= 0 && pos < getItemCount() && TextUtils.equals(((Photo) getPhotoAt(pos)).path, p.path)) {
                    buffer.add(p);
                }
            }
        }
        // Removal happens after the loop, since removing from the set while iterating it would
        // throw ConcurrentModificationException.
        for (Photo p : buffer)
            selectedPhotos.remove(p);

        for (Photo p : selectedPhotos) {
            // Each remaining pick is redrawn at its stored position, e.g. removing B from A, B, C
            // makes C show rank 2 instead of 3.
            notifyItemChanged(p.getAdapterPosition(), "UPDATE_ITEM_CHANGED");
        }
    }


    /**
     * Drops selected photos whose stored width-to-height or height-to-width ratio exceeds the
     * limit, only while ratioCheckEnabled, and reports how many went.
     */
    public void removeInvalidRatioPhotos() {
        int count = 0;
        List<Photo> invalid = new ArrayList<>();
        for (Photo p : selectedPhotos) {
            float h = p.getWidth();
            float v = p.getHeight();

            if (ratioCheckEnabled) {
                if (h / v > BitmapUtils2.scale || v / h > BitmapUtils2.scale) {
                    invalid.add(p);
                }
            }
        }
        count = invalid.size();
        selectedPhotos.removeAll(invalid);
        // Nothing more to remove by position; this renumbers the remaining picks.
        removeSelectedPositions(new ArrayList<>());
        if (count > 0) {
            // The count is passed as the format argument of the message.
            ToastHelper.INSTANCE.show(contextRef.get(), SampleApplicationLike.getAppContext().getString(R.string.O8, count));
        }
    }

    public Object getPhotoAt(int i) {
        // Returns Object, so callers cast to Photo; null when the album index is out of range.
        return albums.size() > selectedAlbumIndex ? albums.get(selectedAlbumIndex).photos.get(i) : null;
    }

    /**
     * Returns the 1-based rank in selection order, matched by path, or -1 when absent; null
     * entries are counted but never match.
     */
    public final int indexOfSelected(Photo p) {
        int counter = 0;
        for (Photo photo : selectedPhotos) {
            counter++;
            if (photo != null) {
                if (p != null && TextUtils.equals(photo.path, p.path))
                    return counter;
            }
        }
        return -1;
    }

    public final boolean checkGifSize(final Photo p) {
        // Applies only with the GIF filter on and a path ending in lowercase ".gif".
        if (gifFilterEnabled && p.path.endsWith(".gif")) {
            double length = FileSizeUtils.getPathSize((Uri.parse(p.path)).getPath(), 3);
            if (length > 1) {
                ToastHelper.INSTANCE.show(contextRef.get(), SampleApplicationLike.getAppContext().getString(R.string.H4));
                return false;
            }
        }

        return true;
    }

    public void setRatioCheckEnabled(boolean b) {
        this.ratioCheckEnabled = b;
    }


    public void setGifFilterEnabled(boolean gifFilterEnabled) {
        this.gifFilterEnabled = gifFilterEnabled;
    }

    /**
     * Rebuilds the selection in the order of the given paths, using the matching Photo objects
     * from the loaded albums. Duplicate paths collapse to one entry. If a path is in several
     * albums, the last album wins. A path found in no album is skipped.
     */
    public void restoreSelection(List<Photo> photos) {
        selectedPhotos.clear();
        LinkedHashMap<String, Photo> buffer = new LinkedHashMap<>();
        for (Photo p : photos) {
            buffer.put(p.path, null);
        }
        for (Album album : albums) {
            for (Photo photo : album.photos) {
                if (buffer.containsKey(photo.path)) {
                    buffer.put(photo.path, photo);
                }
            }
        }
        for (String k : buffer.keySet()) {
            Photo photo = buffer.get(k);
            if (photo != null) selectedPhotos.add(photo);
        }
    }


    /**
     * Supplies the maximum number of selectable photos, read on each select or camera tap.
     */
    public interface SelectionLimit {
        int getMaxSelectable();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoImage;
        public ImageView checkMark;
        public TextView countLabel;
        /**
         * Adapter position from the last full bind, used by onClick to find the photo.
         */
        public int position;

        public PhotoViewHolder(View itemView, int type, int width) {
            super(itemView);
            // The camera cell only needs its click listener and square size; its other view fields
            // stay null.
            if (type == 0) {
                ViewGroup camera = itemView.findViewById(R.id.C3);
                camera.setOnClickListener(PhotoPickerAdapter2.this);
                ViewGroup.LayoutParams params = camera.getLayoutParams();
                params.width = width;
                params.height = width;
                camera.setLayoutParams(params);
            } else {
                photoImage = itemView.findViewById(R.id.ma);
                // Devices whose model name contains "s3" draw the image with a software layer.
                if (Build.MODEL.toLowerCase().contains("s3")) {
                    photoImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                checkMark = itemView.findViewById(R.id.T3);
                countLabel = itemView.findViewById(R.id.wv);
                // Single-pick mode hides the check mark from the start, matching onBindViewHolder.
                if (!getPickAction(PhotoPickerAdapter2.this).equals("ACTION_MULTIPLE_PICK")) {
                    checkMark.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams params = photoImage.getLayoutParams();
                params.width = width;
                params.height = width;
                photoImage.setLayoutParams(params);
                // All three views route clicks to the adapter's onClick, which tells them apart by
                // id.
                photoImage.setOnClickListener(PhotoPickerAdapter2.this);
                checkMark.setOnClickListener(PhotoPickerAdapter2.this);
                countLabel.setOnClickListener(PhotoPickerAdapter2.this);
            }
        }
    }

    public static String getPickAction(PhotoPickerAdapter2 photoPickerAdapter2) {
        return photoPickerAdapter2.pickAction;
    }

    /**
     * Callbacks for opening a photo by position, opening the camera, and reacting to a changed
     * selection.
     */
    public interface PickerListener {
        void onPhotoClick(int position);

        void onCameraClick();

        void onSelectionChanged();
    }
}
