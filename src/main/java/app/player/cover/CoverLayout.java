/*
 * Sizes a cover image to fit inside a fixed box whose size depends on screen orientation, keeping
 * the image's aspect ratio, then centers its container and makes it visible. hideCover reverses
 * that visibility and tells the hide listener. The two public methods share the container's
 * visibility as state, so hideCover notifies only after the container has been made visible.
 */
package app.player.cover;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lecloud.skin.imageload.SmartImageView;

import app.player.ui.DensityUtils;
import app.player.ui.GestureRegions;

/**负责展示影片图片*/
public class CoverLayout {

    public interface HideListener {
        void onHidden();
    }

    public interface ControllerListener {

    }

    private Context context;
    private FrameLayout container;
    private SmartImageView imageView;
    private HideListener hideListener;
    /**
     * Image height divided by width; it is compared with the box's own ratio to decide which side
     * fills the box.
     */
    private float aspectRatio;

    public void layoutCover() {
        if (imageView != null) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int width, height;
            // Both boxes are 4:3, portrait 300 by 225 dp and landscape 420 by 315 dp, converted to
            // pixels.
            if (GestureRegions.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
                width = DensityUtils.dpToPx(context, 300.0F);
                height = DensityUtils.dpToPx(context, 225.0F);
            } else {
                width = DensityUtils.dpToPx(context, 420.0F);
                height = DensityUtils.dpToPx(context, 315.0F);
            }
            // A box relatively taller than the image fills the width: ratio 0.5625 in the portrait
            // box gives width 300 dp and height 300 dp times 0.5625, while ratio 1.0 fills the 225
            // dp height and sets width to 225 dp.
            if ((float) height / width > aspectRatio) {
                param.width = width;
                param.height = (int) (param.width * aspectRatio);
            } else {
                param.height = height;
                param.width = (int) (param.height / aspectRatio);
            }
            // The container gets RelativeLayout params centered in its parent, so that parent must
            // be a RelativeLayout.
            RelativeLayout.LayoutParams container_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            container_params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(param);
            container.setLayoutParams(container_params);

            if (container.getVisibility() == View.GONE) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Does nothing until a container exists. The listener is told only on a visible-to-gone change,
     * so repeated calls notify once.
     */
    public void hideCover() {
        if (container != null && container.getVisibility() == View.VISIBLE) {
            container.setVisibility(View.GONE);
            if (hideListener != null) {
                hideListener.onHidden();
            }
        }
    }
}
