/*
 * Stand-in for the com.youth.banner library: the app's way of putting one banner image, given as
 * any path or resource, into the ImageView the banner made for it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
