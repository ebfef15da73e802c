/*
 * Holds only the listener type that is told about a long press on a picture, with its view, url
 * and position.
 */
package com.velritia.rrdcommon.widget.byc.imagewatcher;

import android.widget.ImageView;

/**
 * 图片查看的回调
 */
public class ImageWatcher {

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }
}
