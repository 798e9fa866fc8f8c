// Stand-in for the youth Banner library (com.youth.banner): loads one image into a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements java.io.Serializable {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
