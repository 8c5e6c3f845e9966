/*
 * Builds a bitmap from a source on the calling thread, then sends it as message 0 to a result
 * handler, whose handleMessage passes it to deliver. A handler must be set before run, or the
 * result is dropped. cancel sets a flag and removes any queued message 0, so a result already
 * posted is not delivered.
 */
package com.lecloud.skin.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public class ImageLoadTask implements Runnable {

  /**
   * 当资源加载完毕后碟call会被调用。call在UI线程中执行。
   */
  public static abstract class LoadCallback {
    /**
     * By default a loaded bitmap counts as a failure, so subclasses that want results must
     * override this.
     */
    public void onLoaded(Bitmap result) {
      onFailed();
    }

    public abstract void onFailed();
  }

  private Context context;

  private BitmapSource source;

  private ResultHandler handler;

  private boolean cancelled = false;

  public ImageLoadTask(Context context, BitmapSource source) {
    this.source = source;
    this.context = context;
  }

  public void run() {
    if (source != null) {
      // A null bitmap is still posted, and the receiver decides what null means; a null source
      // posts nothing and keeps the context.
      postResult(source.createBitmap(context));
      // 加载完成后释放对context的引用
      this.context = null;
    }
  }

  public void setHandler(ResultHandler handler) {
    this.handler = handler;
  }

  public void cancel() {
    cancelled = true;
    if (handler != null) {
      handler.removeMessages(0);
    }
  }

  public void postResult(Bitmap bitmap) {
    // A message queued before cancel() is removed by it.
    if (handler != null && !cancelled) {
      handler.sendMessage(handler.obtainMessage(0, bitmap));
    }
  }

  public static class ResultHandler extends Handler {
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * deliver runs on that thread.
     */
    public ResultHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
      deliver((Bitmap)msg.obj);
    }

    /**
     * Ignores the result unless a subclass overrides it.
     */
    public void deliver(Bitmap result) {
    }
  }
}
