/*
 * Drives UploadPictureActivity under Robolectric from an Intent whose "photo_list" holds Photo
 * objects pointing at real JPEG files, taps through it on the main looper, then checks the body
 * the server recorded for "chsGallery/uploadImageWithTags". The first test goes on to open the
 * gallery and the warehouse, so those screens load only after the upload has reached the server.
 * The helper list finds the first populated RecyclerView in a view tree, and pictures counts the
 * shown rows of one ViewPager2 page through it.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse;

import static com.ralrelio.standin.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.model.picker.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GalleryShareViewModel;
import unnamed.KeyboardRegistry;
import unnamed.R;

/** The picture warehouse: a picture uploaded with its tags is then listed under them in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class GalleryUploadTest {

    /** The first RecyclerView under v that shows items. */
    private static RecyclerView list(View v) {
        // An empty RecyclerView is passed over; having no children, it adds nothing to the search
        // below either.
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) {
            return (RecyclerView) v;
        }
        // Depth-first in child order; for a plain View, or null, the loop condition fails at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many items the gallery's page at position shows (its list's hidden load-more footer left out). */
    private static int pictures(RecyclerView pages, int position) {
        // The holder is null until that page is laid out; the count is then 0, so a caller's wait
        // goes on.
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(position);
        RecyclerView list = page == null ? null : list(page.itemView);
        int shown = 0;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Only shown children count: one picture row beside a hidden footer gives 1, not 2.
            shown += list.getChildAt(i).isShown() ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void aPictureUploadedWithTagsIsListedUnderThem() throws Exception {
        JobTestSupport.signIn();
        // A real 300x400 JPEG, so the screen has a decodable file to compress and send; the stream
        // is closed before the path is handed on.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photo photo = new Photo();
        photo.path = file.getPath();
        // As the local picker hands its pick on, with the warehouse's tags.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPictureActivity.class)
                .putParcelableArrayListExtra("photo_list", new ArrayList<>(Arrays.asList(photo)))
                .putStringArrayListExtra("tag_list", new ArrayList<>(Arrays.asList("Cute", "Cool", "Scenery")));
        UploadPictureActivity upload = Robolectric.buildActivity(UploadPictureActivity.class, intent).setup().get();
        // The tag labels are rows of a list inside banner_layout, so the taps below wait until
        // that list has rows.
        waitFor(() -> list(upload.findViewById(R.id.banner_layout)) != null);
        // Taps the first two labels, idling the main looper a second after each so delayed work
        // from one tap runs before the next.
        for (int i = 0; i < 2; i++) {
            RecyclerView labels = upload.findViewById(R.id.banner_layout).findViewById(R.id.rv_tag);
            labels.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        upload.findViewById(R.id.upload_btn).performClick();
        waitFor(upload::isFinishing);
        assertTrue(upload.isFinishing());
        // image_tags is keyed per picture, image_1 being the only one here; matching "Cute" with
        // its quotes checks for a whole JSON string, not a longer tag containing it.
        JsonObject tags = TestSampleApplicationLike.server().posted("chsGallery/uploadImageWithTags").get(0).getAsJsonObject("image_tags");
        assertTrue(tags.getAsJsonObject("image_1").getAsJsonArray("tag_list").toString().contains("\"Cute\""));

        // The take-picture screen's gallery button: its model loads the gallery index, and the gallery opens on the first tag, Cute.
        GalleryShareViewModel model = new GalleryShareViewModel();
        model.initialize(upload);
        KeyboardRegistry.bindKeyboardModel("default", model);
        GalleryListActivity gallery = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        ViewPager2 tabs = gallery.findViewById(R.id.vp_gallery_list);
        // A ViewPager2's first child is its inner RecyclerView, whose view holders are the pages.
        RecyclerView pages = (RecyclerView) tabs.getChildAt(0);
        waitFor(() -> pictures(pages, tabs.getCurrentItem()) > 0);
        // Exactly one: the wait only shows that the page has filled, and a picture listed twice
        // would give 2.
        assertEquals(1, pictures(pages, tabs.getCurrentItem()));

        // The user's own warehouse lists it too.
        PictureWarehouseActivity warehouse = Robolectric.buildActivity(PictureWarehouseActivity.class).setup().get();
        // More than one item, since the row checked next is child index 1.
        waitFor(() -> warehouse.<RecyclerView>findViewById(R.id.ln).getAdapter().getItemCount() > 1);
        assertTrue(list(warehouse.findViewById(R.id.ln)).getChildAt(1).findViewById(R.id.qb).isShown());
    }

    @Test
    public void twoPicturesOfOneNameEachUploadTheirOwn() throws Exception {
        JobTestSupport.signIn();
        // Two albums each hold a cat.jpg: one upright, one lying.
        ArrayList<Photo> photos = new ArrayList<>();
        for (int width : new int[]{300, 400}) {
            // Widths 300 and 400 with heights of 700 minus the width give a 300x400 upright and a
            // 400x300 lying picture, both named cat.jpg but in folders album300 and album400.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + width + "/cat.jpg");
            // The album folder must exist before FileOutputStream can open a file in it.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(width, 700 - width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Photo photo = new Photo();
            photo.path = file.getPath();
            photos.add(photo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPictureActivity.class)
                .putParcelableArrayListExtra("photo_list", photos)
                .putStringArrayListExtra("tag_list", new ArrayList<>(Arrays.asList("Cute", "Cool")));
        UploadPictureActivity upload = Robolectric.buildActivity(UploadPictureActivity.class, intent).setup().get();
        // Next, then Finish on the last picture.
        for (int i = 0; i < 2 && !upload.isFinishing(); i++) {
            // At most two taps: the loop stops early once the screen is finishing, and each pass
            // idles the main looper and releases the tap guard before tapping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            JobTestSupport.releaseTapGuard();
            upload.findViewById(R.id.upload_btn).performClick();
        }
        waitFor(upload::isFinishing);
        JsonObject posted = TestSampleApplicationLike.server().posted("chsGallery/uploadImageWithTags").get(0);
        // imageSize gives width then height of the stored image named under image_1 or image_2;
        // upright first and lying second shows each file went up as itself, in order.
        int[] first = TestSampleApplicationLike.server().imageSize(posted.get("image_1").getAsString());
        int[] second = TestSampleApplicationLike.server().imageSize(posted.get("image_2").getAsString());
        assertTrue(Arrays.toString(first), first[0] < first[1]);
        assertTrue(Arrays.toString(second), second[0] > second[1]);
    }

    @Test
    public void leavingBeforeCompressionEndsKeepsThePickedPhoto() throws Exception {
        Photo photo = new Photo();
        photo.path = JobTestSupport.pickedPhoto(RuntimeEnvironment.getApplication(), "dog.jpg").getStringArrayListExtra("PHOTO_PATH_LIST").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPictureActivity.class)
                .putParcelableArrayListExtra("photo_list", new ArrayList<>(Arrays.asList(photo)));
        // Back at once: the compression's answer has not reached the screen yet.
        UploadPictureActivity upload = Robolectric.buildActivity(UploadPictureActivity.class, intent).create().start().resume().get();
        // On the device the warehouse stands below it in its task.
        shadowOf(upload).setIsTaskRoot(false);
        // Back comes right after resume with no looper idling, so whatever the screen posted back
        // is still queued.
        upload.onBackPressed();
        assertTrue(upload.isFinishing());
        // The file the picker produced must still be there after leaving mid-compression.
        assertTrue(new File(photo.path).exists());
    }
}
