/*
 * A four-column grid shows one thumbnail per added picture, followed by an add tile. Tapping the
 * tile asks the host BaseActivity for the picker with this view's request codes. pictureResult
 * turns the result into a bitmap, and getPhonePhoto adds a thumbnail and starts its upload. The
 * presenter's answer then either records the stored attachment for that thumbnail or removes the
 * thumbnail.
 */
package com.jrfunclibrary.fileupload.uploadimage;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.fileupload.presenter.UploadImagePresenter;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.jruilibrary.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thumbnails of the pictures taken or picked here, each uploaded as it arrives, and a 添加 tile
 * that opens the picker. The host activity passes its results to onActivityResult; a picture
 * arrives through getPhonePhoto. getImageList gives the stored paths in the order shown; a
 * picture whose upload fails is taken off again.
 */
public class UploadImageView extends NoScrollGridView implements ImageUpLoadView {
    /**
     * Thumbnails in display order; getImageList follows this order.
     */
    private final List<ImageView> thumbs = new ArrayList<>();
    /**
     * Upload results keyed by the thumbnail view each upload was started with. A thumbnail without
     * an entry is still uploading.
     */
    private final Map<View, AttachmentModel> stored = new HashMap<>();
    private final UploadImagePresenter presenter = new UploadImagePresenter(this);
    /**
     * These defaults differ from BaseActivity's 9001/9003, so the activity's own pictureResult
     * call gives null for these results.
     */
    private int albumCode = 59001;
    private int cameraCode = 59003;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // One cell more than there are thumbnails, for the add tile: 2 pictures give 3 cells,
            // and the last cell is the tile.
            return thumbs.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < thumbs.size() ? thumbs.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < thumbs.size()) {
                // Each thumbnail view is returned as it is, and convertView is not reused, so a
                // view keeps its identity as the key in stored.
                return thumbs.get(position);
            }
            // The tile is built anew on each call.
            TextView add = new TextView(getContext());
            add.setText("添加");
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.parseColor("#E6E6E6"));
            add.setLayoutParams(new AbsListView.LayoutParams(size(), size()));
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPictrues("");
                }
            });
            return add;
        }
    };

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
    }

    /**
     * The request codes of this view's album and camera pictures.
     */
    public void setResultCode(int albumCode, int cameraCode) {
        // Lets several pickers on one screen each read only their own results.
        this.albumCode = albumCode;
        this.cameraCode = cameraCode;
    }

    /**
     * Opens the camera-or-album choice.
     */
    public void addPictrues(String name) {
        host().choosePicture(albumCode, cameraCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives null for results under other request codes, so the host can pass every result to
        // each view.
        Bitmap bitmap = host().pictureResult(requestCode, resultCode, data, albumCode, cameraCode);
        if (bitmap != null) {
            getPhonePhoto(bitmap);
        }
    }

    /**
     * Shows the picture and uploads it.
     */
    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(bitmap);
        image.setLayoutParams(new AbsListView.LayoutParams(size(), size()));
        // The thumbnail is added before the upload starts, so the picture shows at once. The same
        // ImageView comes back with the upload's answer.
        thumbs.add(image);
        adapter.notifyDataSetChanged();
        presenter.uploadImage(bitmap, image);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        // Stores the path under its thumbnail so getImageList can match the two.
        stored.put(view, attachmentModel);
    }

    @Override
    public void uploadImageFail(View view, String message) {
        // The failed picture leaves the grid; it never got an entry in stored.
        thumbs.remove(view);
        adapter.notifyDataSetChanged();
        host().showMessage(message);
    }

    /**
     * Returns the stored paths in grid order, skipping thumbnails whose upload has not answered
     * yet.
     */
    public List<AttachmentModel> getImageList() {
        List<AttachmentModel> list = new ArrayList<>();
        for (ImageView thumb : thumbs) {
            if (stored.containsKey(thumb)) {
                list.add(stored.get(thumb));
            }
        }
        return list;
    }

    private int size() {
        // 80 dp in pixels: at density 3.0 this is 240 px, and at 1.5 it is 120 px.
        return (int) (80 * getResources().getDisplayMetrics().density);
    }

    private BaseActivity host() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until the BaseActivity is
        // reached, so the view must sit inside a BaseActivity.
        while (!(context instanceof BaseActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseActivity) context;
    }
}
