/*
 * Image view that loads bitmaps on a two-thread pool shared by every instance. Each view tracks
 * one current task and cancels it before starting another, so a queued older result is not shown
 * over a newer one. Results come back through a handler made in loadImage, then set the bitmap, or
 * the fallback on null, and notify the callback.
 */
package com.lecloud.skin.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

  /**
   * Static, so at most two loads run at once across all views, and the rest wait in the queue.
   */
  private static ExecutorService loadExecutor = Executors.newFixedThreadPool(2);

  private ImageLoadTask currentTask;

  public SmartImageView(Context context, AttributeSet as) {
    super(context, as);
  }


  public void setImageUrl(String url) {
    setImage(new UrlBitmapSource(url));
  }

  public void setImage(final BitmapSource source) {
    loadImage(source, null, null, null);
  }

  /**
   * The loading image shows at once; the fallback image is used only when the source returns null.
   */
  public void loadImage(final BitmapSource source, final Integer fallbackResId, Integer loadingResId, final ImageLoadTask.LoadCallback callback) {
    if (loadingResId != null) {
      setImageResource(loadingResId);
    }

    if (currentTask != null) {
      currentTask.cancel();
      currentTask = null;
    }

    currentTask = new ImageLoadTask(getContext(), source);
    // Created on the thread calling loadImage, so results are applied on that thread's looper.
    currentTask.setHandler(new ImageLoadTask.ResultHandler() {

      @Override
      public void deliver(Bitmap result) {
        if (result != null) {
          SmartImageView.this.setImageBitmap(result);
        } else if (fallbackResId != null) {
          SmartImageView.this.setImageResource(fallbackResId);
        }

        if (callback != null) {
          if (result != null) {
            callback.onLoaded(result);
          } else {
            callback.onFailed();
          }
        }
      }
    });

    loadExecutor.execute(currentTask);
  }
}
