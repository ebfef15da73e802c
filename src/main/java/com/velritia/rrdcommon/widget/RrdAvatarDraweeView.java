/*
 * A Fresco SimpleDraweeView that crops its image to a circle and shows the divider color as a
 * placeholder until an image loads.
 */
package com.velritia.rrdcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.velritia.rrdcommon.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 圆形头像
 */
public class RrdAvatarDraweeView extends SimpleDraweeView {

    public RrdAvatarDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
        getHierarchy().setPlaceholderImage(R.color.divider);
    }
}
