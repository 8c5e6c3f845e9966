/*
 * Live video view that keeps stream cache settings in fields and pushes them to its player each
 * time the player reports event type 200. It also exposes the player's record-streamer start and
 * stop. When isPanorama is set, surface setup, touch handling and pause, resume and destroy also
 * go through the pano event processor that initPlayer creates with the player.
 */
package com.lecloud.sdk.videoview.mobile;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.lecloud.sdk.pano.base.BasePanoSurfaceView;
import com.lecloud.sdk.pano.impl.PanoEventProcessImp;
import com.lecloud.sdk.player.IMobileLivePlayer;
import com.lecloud.sdk.player.live.MobileLivePlayer;
import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;
import com.letv.pano.IPanoListener;

public class MobileLiveVideoView extends BaseMediaDataVideoView implements
    IMobileLiveVideoView, IPanoListener {

  /**
   * Default cache settings; the setters below only change these fields, and the player receives
   * them at the next event type 200.
   */
  private int mWaterMarkHight = 500;

  private int mWaterMarkLow = 100;

  private int mCachePreSize = 200;

  private int mMaxDelayTime = 1000;

  private int mCacheMaxSize = 10000;

  protected PanoEventProcessImp mPanoEvent;

  public MobileLiveVideoView(Context context, String userId) {
    super(context);
    setCustomId(userId);
  }

  public MobileLiveVideoView(Context context, String ak, boolean autoRelease) {
    super(context, autoRelease);
    setCustomId(ak);
  }

  @Override
  protected void initPlayer() {
    player = new MobileLivePlayer(context, streamer);
    mPanoEvent = new PanoEventProcessImp(context, this, player);
  }

  @Override
  protected void notifyPlayerEvent(int eventType, Bundle bundle) {
    super.notifyPlayerEvent(eventType, bundle);
    // Values set after this event reach the player only when event type 200 arrives again.
    if (eventType == 200) {
      player.setCacheWatermark(mWaterMarkHight, mWaterMarkLow);
      player.setCachePreSize(mCachePreSize);
      player.setCacheMaxSize(mCacheMaxSize);
      player.setMaxDelayTime(mMaxDelayTime);
    }
  }

  @Override
  public void setCacheWatermark(int hight, int low) {
    mWaterMarkHight = hight;
    mWaterMarkLow = low;
  }

  @Override
  public void setCachePreSize(int size) {
    mCachePreSize = size;
  }

  @Override
  public void setMaxDelayTime(int time) {
    mMaxDelayTime = time;
  }

  @Override
  public void setCacheMaxSize(int maxCacheSize) {
    mCacheMaxSize = maxCacheSize;
  }

  @Override
  protected void prepareVideoSurface() {
    // 是否是全景视频
    if (isPanorama && mPanoEvent != null) {
      // The pano view replaces the normal surface, and the touch listener below consumes every
      // touch by returning true after forwarding it.
      surfaceView = mPanoEvent.getPanoVideoView();
      mPanoEvent.setPlayerPropertyListener();
      setVideoView(surfaceView);
      mPanoEvent.init();
      setOnTouchListener(new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
          ((BasePanoSurfaceView) surfaceView).onPanoTouch(v, event);
          return true;
        }
      });
    } else {
      super.prepareVideoSurface();
    }
  }

  @Override
  public void onNotSupport(int action) {

  }

  @Override
  public void onSingleTapUp(MotionEvent e) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pano cleanup runs after the base teardown, and only for panorama playback.
    if (isPanorama && mPanoEvent != null) {
      mPanoEvent.onPanoDestroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (isPanorama && mPanoEvent != null) {
      mPanoEvent.onPanoPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isPanorama && mPanoEvent != null) {
      mPanoEvent.onPanoResume();
    }
  }

  @Override
  public int startStreamer(String appid,String streamname) {
    if (player != null) {
      // Returns the player's result, or -1 when no player has been created yet.
      return ((IMobileLivePlayer) player).startRecordStreamer(appid,streamname);
    }
    return -1;
  }

  @Override
  public int stopStreamer() {
    if (player != null) {
      return ((IMobileLivePlayer) player).stopRecordStreamer();
    }
    return -1;
  }

  @Override
  public void setSurface(Surface surface) {
    // Does nothing without a player.
    if (player != null) {
      player.setDisplay(surface);
    }
  }
}
