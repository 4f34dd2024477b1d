/*
 * Shows a dropdown anchored to the top of the window that lists photo albums, each with a cover
 * thumbnail, name, photo count and a check mark on the selected album. Clicking a row moves
 * selectedIndex, redraws the list and reports the index to the ItemSelectListener, and the dialog
 * stays open. Every dismiss posts an AlbumPickerClosedEvent on the default EventBus so other parts
 * of the app learn that the picker closed. topPadding pushes the content down, so it can start
 * below whatever sits above it.
 */
package com.ralrelio.xiaodupi.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.picker.Album;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.util.List;

import unnamed.AlbumPickerClosedEvent;
import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogPhotoPickerGroupBinding;
import kotlin.jvm.functions.Function1;
import com.bumptech.glide.Glide;
import de.greenrobot.event.EventBus;

public class PhotoPickerGroupDialog extends BaseBindingDialog<DialogPhotoPickerGroupBinding>
    implements AdapterView.OnItemClickListener {

  public List<Album> albums;
  public int selectedIndex;
  public ItemSelectListener itemListener;
  public int topPadding;

  public interface ItemSelectListener {
    void onItemSelected(int index);
  }

  public PhotoPickerGroupDialog(Context context, List<Album> albums, int selectedIndex,
      ItemSelectListener listener, int topPadding) {
    super(context, R.style.c);
    this.albums = albums;
    this.selectedIndex = selectedIndex;
    this.itemListener = listener;
    this.topPadding = topPadding;
  }

  @Override
  public Function1<LayoutInflater, DialogPhotoPickerGroupBinding> getBindingFactory() {
    return DialogPhotoPickerGroupBinding::inflate;
  }

  /**
   * Reads the outer dialog's albums and selectedIndex directly, so changing either and calling
   * notifyDataSetChanged redraws the rows.
   */
  public class AlbumAdapter extends BaseAdapter {

    public int getCount() {
      return albums.size();
    }

    public Object getItem(int i) {
      return albums.get(i);
    }

    public long getItemId(int i) {
      return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      Album album = (Album) getItem(position);
      ViewHolder holder;
      // Reused rows already carry their ViewHolder in the tag, so findViewById runs only when a
      // row is first inflated.
      if (convertView == null) {
        // Inflating with a null parent drops the row root's layout_* attributes, and the ListView
        // gives the row default layout params.
        convertView = PhotoPickerGroupDialog.this.getLayoutInflater().inflate(R.layout.k5, null);

        holder = new ViewHolder();
        holder.thumbnail = (ImageView) convertView.findViewById(R.id.ir);
        holder.nameView = (TextView) convertView.findViewById(R.id.vh);
        holder.countView = (TextView) convertView.findViewById(R.id.mi);
        holder.checkView = (ImageView) convertView.findViewById(R.id.T3);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      // Only the row whose position equals selectedIndex shows the check. INVISIBLE keeps the
      // check's space, so rows stay aligned.
      holder.checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
      holder.nameView.setText(album.name);
      // The count includes every entry, including one with id -1. An album holding [id -1, a, b]
      // shows "3" and uses a as its cover.
      holder.countView.setText(album.photos.size() + "");

      // For an empty album Glide is not called, so the thumbnail view keeps whatever it last
      // showed.
      if (album.photos.size() > 0) {
        Photo photo = album.photos.get(0);
        // an entry with id -1 is skipped in favour of the next photo as cover
        if (photo.id == -1 && album.photos.size() > 1) {
          photo = album.photos.get(1);
        }

        Glide.with(PhotoPickerGroupDialog.this.getContext())
            .load(photo.path)
            .placeholder(R.drawable.w6)
            .into(holder.thumbnail);
      }

      return convertView;
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // The event is posted after super.dismiss on every call, including calls made when the dialog
    // is already closed.
    EventBus.getDefault().post(new AlbumPickerClosedEvent());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Gravity and animation style are set in onCreate, before the window is first shown, so the
    // window opens at the top with that animation.
    getWindow().setGravity(Gravity.TOP);
    getWindow().getAttributes().windowAnimations = R.style.g;

    getBinding().albumList.setAdapter(new AlbumAdapter());
    getBinding().albumList.setOnItemClickListener(this);
    // Scrolls the list so the selected album is the first visible row.
    getBinding().albumList.setSelection(selectedIndex);
    // Only top padding is set; the other three sides are reset to 0.
    findViewById(R.id.ol).setPadding(0, topPadding, 0, 0);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
    // When ClickInvoker.tryListItemClick returns true, the selection, the list and the listener
    // are all left unchanged.
    if (ClickInvoker.tryListItemClick(adapterView, view)) {
      return;
    }

    selectedIndex = index;
    ((AlbumAdapter) getBinding().albumList.getAdapter()).notifyDataSetChanged();

    ItemSelectListener l = itemListener;
    if (l != null) {
      l.onItemSelected(index);
    }
  }

  public class ViewHolder {
    public ImageView thumbnail;
    public TextView nameView;
    public TextView countView;
    public ImageView checkView;
  }
}
