/*
 * Collects playback events from a player and turns them into statistics reports. An instance built
 * with a Context acts as the parent: each setter copies its value into the child collectors (a
 * ThirdPartyStats and, once set, an SdkStats), then sendReports lets each child build a request
 * from its own copy. The PlayerInfo third-URL flag decides which child actually sends. Two
 * Handlers bound to the constructing thread's Looper drive timing: one delivers delayed pause,
 * resume and buffer re-enable messages, and the other runs a one-second tick that adds up played
 * time and triggers periodic progress reports. setPlayerInfo and setSdkStats must be called before
 * playback events arrive.
 */
package player.stats;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.tracker.PlayTracker;

import com.lecloud.sdk.api.stats.IStats;

import java.util.ArrayList;
import java.util.Map;

/**
 * Serves as the coordinating parent and as the base whose fields the children read. Only the
 * parent uses children, timerHandler and reporter.
 */
public class PlayStats implements IStats {
    protected Runnable tickRunnable;
    protected Handler messageHandler;
    protected Handler timerHandler;
    protected String action;
    protected long playDuration;
    protected long pauseStart;
    protected boolean playing;
    /**
     * Milliseconds played since the last progress report. It grows by 1000 per tick while playing
     * and is zeroed by reportProgress.
     */
    protected long elapsedTime;
    private long blockStart;
    protected long blockDuration;
    protected int errorCount;
    protected String clientType = "-";
    /**
     * Set to 1 by reset and on a first or unchanged URL, and to 2 after a switch to a different
     * URL.
     */
    protected int bufferState;
    protected long seekPosition = 0;
    protected int videoType;
    /**
     * Counts every tick, whether playing or not, and nothing resets it, so the progress schedule
     * runs from the first tick after construction.
     */
    protected long tickCount;
    protected String uuid;
    /**
     * While false, onBlock does not report stalls. Seeks, buffer starts and blockBuffer clear it,
     * and message 100001 restores it one second later.
     */
    protected boolean bufferAllowed = true;
    protected PlayTracker reporter;
    protected Context context;
    protected final int stateIdle = 0;
    protected final int stateActive = 1;
    protected final int stateDone = 2;
    protected PlayerInfo playerInfo;
    private String currentUrl;
    private SdkStats sdkStats;
    private ThirdPartyStats thirdPartyStats;
    /**
     * Collectors that receive the mirrored field values; null in instances built with the
     * no-argument constructor.
     */
    private ArrayList<PlayStats> children;
    private boolean verbose = true;

    /**
     * Leaves context, timerHandler, reporter and children unset, which suits the child collectors.
     * The fan-out setters, attach and reset loop over or add to children, so they need the Context
     * constructor.
     */
    public PlayStats() {
        messageHandler = new Handler() {
            // Message 100001 sets bufferAllowed from its Boolean obj; 100002 and 100003 send the
            // delayed pause ("pa") and resume reports.
            public void handleMessage(Message message) {
                if (message.what == 100001) {
                    bufferAllowed = ((Boolean) message.obj);
                    logInfo("允许buffer:" + String.valueOf(bufferAllowed));
                } else if (message.what == 100002) {
                    logInfo("pause");
                    setAction("pa");
                    sendReports();
                } else if (message.what == 100003) {
                    logInfo("resume");
                    setAction("resume");
                    sendReports();
                }
            }
        };
        tickRunnable = new Runnable() {
            // Each run reschedules itself one second later, so ticking continues until seekTo,
            // onFinish, onEnd or onClose removes the callback.
            public void run() {
                if (playing) {
                    setElapsedTime(getElapsedTime() + 1000);
                }
                tickCount++;

                // report progress after 15 seconds, then once a minute
                if (tickCount == 15 || (tickCount - 15) % 60 == 0) {
                    // The test passes at tickCount 15, 75, 135 and so on, since (75 - 15) % 60 is
                    // 0. Before 15 the remainder is negative and nonzero.
                    reportProgress();
                }
                timerHandler.postDelayed(tickRunnable, 1000L);
            }
        };
    }

    /**
     * Builds the parent collector. attach creates the ThirdPartyStats child, so children starts
     * with it and setSdkStats appends the SDK child later.
     */
    public PlayStats(Context context) {
        messageHandler = new Handler() {
            public void handleMessage(Message message) {
                if (message.what == 100001) {
                    bufferAllowed = ((Boolean) message.obj);
                    logInfo("允许buffer:" + String.valueOf(bufferAllowed));
                } else if (message.what == 100002) {
                    logInfo("pause");
                    setAction("pa");
                    sendReports();
                } else if (message.what == 100003) {
                    logInfo("resume");
                    setAction("resume");
                    sendReports();
                }
            }
        };
        tickRunnable = new Runnable() {
            public void run() {
                if (playing) {
                    setElapsedTime(getElapsedTime() + 1000);
                }
                tickCount++;

                // report progress after 15 seconds, then once a minute
                if (tickCount == 15 || (tickCount - 15) % 60 == 0) {
                    reportProgress();
                }
                timerHandler.postDelayed(tickRunnable, 1000L);
            }
        };
        this.context = context;
        timerHandler = new Handler();
        reporter = new PlayTracker(context.getApplicationContext());
        children = new ArrayList<>();
        attach(context);
    }

    private void logInfo(String s) {
        if (verbose) {
            // logging is disabled; the message is discarded
        }
    }

    /**
     * Passes duration and position to the tracker in whole seconds, so 125400 ms becomes 125.
     * Non-positive values are sent as 0, and playerInfo must already be set.
     */
    private void reportPlayStart() {
        long vd = 0;
        long ppos = 0;
        if (playerInfo.getVideoDuration() > 0) {
            vd = playerInfo.getVideoDuration() / 1000;
        }
        if (playerInfo.getPlayPosition() > 0) {
            ppos = playerInfo.getPlayPosition() / 1000;
        }

        reporter.reportPlay(vd, ppos);
    }

    private void reportPlayEnd() {
        long vd = 0;
        long ppos = 0;
        if (playerInfo.getVideoDuration() > 0) {
            vd = playerInfo.getVideoDuration() / 1000;
        }
        if (playerInfo.getPlayPosition() > 0) {
            ppos = playerInfo.getPlayPosition() / 1000;
        }

        reporter.reportEnd(vd, ppos);
    }

    /**
     * Both children read the action that setAction already mirrored, so callers set the action
     * first. Each child checks the third-URL flag itself, so at most one of them sends.
     */
    private synchronized void sendReports() {
        if (sdkStats != null) {
            sdkStats.reportAction();
        }

        if (thirdPartyStats != null) {
            thirdPartyStats.reportThirdPartyAction();
        }
    }

    private void sendSdkPlayReport() {
        if (sdkStats != null) {
            sdkStats.reportPlayEvent();
        }
    }

    /**
     * Drops any pending message with the same code first, so repeated calls restart the delay.
     * With blockBuffer at 0 ms and seekTo at 600 ms, buffering is re-enabled at 1600 ms, not 1000.
     */
    private void sendDelayedMessage(int what, Object obj, long delayMillis) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        messageHandler.removeMessages(what);
        messageHandler.sendMessageDelayed(message, delayMillis);
    }


    private void sendInitReports(Map params) {
        if (sdkStats != null) {
            sdkStats.reportInit(params);
        }

        if (thirdPartyStats != null) {
            thirdPartyStats.reportThirdPartyInit(params);
        }
    }

    /**
     * Writes the played seconds as "pt" into the SDK child's action parameters; integer division
     * turns 59999 ms into 59. It then sends a "time" action and zeroes the counter, so the next
     * report covers only the following interval. Requires sdkStats to be set.
     */
    private void reportProgress() {
        if (elapsedTime <= 0) {
            sdkStats.putActionParam("pt", "0");
        } else {
            sdkStats.putActionParam("pt", elapsedTime / 1000 + "");
        }
        setAction("time");
        sendReports();
        setElapsedTime(0L);
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Like the other fan-out setters, copies the value into each child, because the children build
     * their requests from their own fields rather than the parent's.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
        for (PlayStats stats : children) {
            stats.errorCount = errorCount;
        }
    }

    /**
     * A drag is reported only while playing, and the position is stored before sending because the
     * third-party child reads it as "ut". The tick stops here and restarts only in onPlay. Block
     * reports are suppressed for one second in either case.
     */
    public void seekTo(long seekPosition) {
        if (playing) {
            setAction("drag");
            timerHandler.removeCallbacks(tickRunnable);
            setSeekPosition(seekPosition);
            sendReports();
        }
        bufferAllowed = false;
        sendDelayedMessage(100001, true, 1000);
    }

    public void attach(Context context) {
        createThirdPartyStats(context);
    }

    public void setPlayerInfo(PlayerInfo info) {
        this.playerInfo = info;
        for (PlayStats stats : children) {
            stats.playerInfo = info;
        }
    }

    /**
     * Appends without checking for duplicates, so after a second call the earlier child stays in
     * children and still receives mirrored values.
     */
    public void setSdkStats(SdkStats sdkStats) {
        this.sdkStats = sdkStats;
        children.add(sdkStats);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
        for (PlayStats stats : children) {
            stats.uuid = uuid;
        }
    }

    /**
     * Only SdkStats keeps these; ThirdPartyStats ignores them.
     */
    public void putActionParam(String key, String value) {
        for (PlayStats stats : children) {
            stats.putActionParam(key, value);
        }
    }

    public void startSession(Map params) {
        reset();
        sendInitReports(params);
    }

    /**
     * The third-party child has no case for "init", so only the SDK child reports this action.
     */
    public void start() {
        playing = true;
        setAction("init");
        sendReports();
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
        for (PlayStats stats : children) {
            stats.videoType = videoType;
        }
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
        for (PlayStats stats : children) {
            stats.playDuration = playDuration;
        }
    }

    public void createThirdPartyStats(Context context) {
        thirdPartyStats = new ThirdPartyStats(context);
        children.add(thirdPartyStats);
    }

    /**
     * Both flags are computed before the URL is stored. A first call or an unchanged URL sets
     * buffer state 1. A different URL after the first sets state 2, stops counting play time,
     * reports "tg" and ends the tracker session.
     */
    public void switchBitrate(String url) {
        logInfo("切换码率:" + url);
        boolean isFirstPlay = (currentUrl == null);
        boolean isDiffRate = !TextUtils.equals(currentUrl, url);
        setCurrentUrl(url);
        if (!isFirstPlay && isDiffRate) {
            setBufferState(2);
            playing = false;
            setAction("tg");
            sendReports();
            reportPlayEnd();
        } else {
            setBufferState(1);
        }
    }

    public void putPlayParam(String key, String value) {
        for (PlayStats stats : children) {
            stats.putPlayParam(key, value);
        }
    }


    public void onReady() {
    }

    public void setBufferState(int bufferState) {
        for (PlayStats stats : children) {
            stats.bufferState = bufferState;
        }
        this.bufferState = bufferState;
    }

    public void setPauseStart(long pauseStart) {
        this.pauseStart = pauseStart;
        for (PlayStats stats : children) {
            stats.pauseStart = pauseStart;
        }
    }

    public void setAction(String action) {
        this.action = action;
        for (PlayStats stats : children) {
            stats.action = action;
        }
    }

    /**
     * Posted without removing earlier messages, so a resume within a second of a pause does not
     * cancel it: "pa" still goes out, followed by "resume".
     */
    public void pause() {
        playing = false;
        messageHandler.sendEmptyMessageDelayed(100002, 1000);
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
        for (PlayStats stats : children) {
            stats.clientType = clientType;
        }
    }

    public void setBlockStart(long blockStart) {
        this.blockStart = blockStart;
        for (PlayStats stats : children) {
            stats.blockStart = blockStart;
        }
    }

    public void resume() {
        playing = true;
        messageHandler.sendEmptyMessageDelayed(100003, 1000);
    }

    public void setCurrentUrl(String currentUrl) {
        for (PlayStats stats : children) {
            stats.currentUrl = currentUrl;
        }
        this.currentUrl = currentUrl;
    }

    public void setBlockDuration(long delay) {
        this.blockDuration = delay;
        for (PlayStats stats : children) {
            stats.blockDuration = delay;
        }
    }

    public void blockBuffer() {
        bufferAllowed = false;
        sendDelayedMessage(100001, true, 1000);
    }

    /**
     * Writes the currentUrl declared in ThirdPartyStats, which its domain and stream name read.
     * setCurrentUrl writes the private PlayStats field of that child instead.
     */
    public void setThirdPartyUrl(String originUrl) {
        thirdPartyStats.currentUrl = originUrl;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
        for (PlayStats stats : children) {
            stats.elapsedTime = elapsedTime;
        }
    }

    /**
     * Clears playing either way, so ticks stop adding time. The stall start is recorded and
     * "block" is reported only while buffer reports are allowed.
     */
    public void onBlock() {
        playing = false;
        if (bufferAllowed) {
            setBlockStart(System.currentTimeMillis());
            setAction("block");
            sendReports();
        }
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
        for (PlayStats stats : children) {
            stats.seekPosition = seekPosition;
        }
    }

    /**
     * Reports "eblock" with the stall length only if the last action is still the block action. A
     * block at 10000 ms that ends at 12500 ms gives 2500.
     */
    public void onBlockEnd() {
        playing = true;
        if (action == "block") {
            setBlockDuration(System.currentTimeMillis() - blockStart);
            setAction("eblock");
            sendReports();
        }
    }

    /**
     * Play duration is the time since the last onBufferStart; after reset pauseStart is 0, so the
     * value is the full clock reading. The tick is removed before it is posted, so only one tick
     * chain runs.
     */
    public void onPlay() {
        setPlayDuration(System.currentTimeMillis() - getPauseStart());
        setAction("play");
        sendReports();
        timerHandler.removeCallbacks(tickRunnable);
        timerHandler.postDelayed(tickRunnable, 1000L);
        reportPlayStart();
    }

    public void onBufferStart() {
        setPauseStart(System.currentTimeMillis());
        bufferAllowed = false;
        sendDelayedMessage(100001, true, 1000);
    }

    /**
     * Progress is reported before the timer stops and before reset, while elapsedTime still holds
     * the last interval. Then finish goes out, the tracker session ends and durations are cleared.
     */
    public void onFinish() {
        playing = false;
        reportProgress();
        timerHandler.removeCallbacks(tickRunnable);
        setAction("finish");
        sendReports();
        reportPlayEnd();
        reset();
    }

    /**
     * Cancels a pending pause so no "pa" follows the end. Unlike onFinish, it keeps durations.
     */
    public void onEnd() {
        reportProgress();
        messageHandler.removeMessages(100002);
        playing = false;
        setAction("end");
        timerHandler.removeCallbacks(tickRunnable);
        sendReports();
        reportPlayEnd();
    }

    /**
     * Sends the SDK play event without a progress report, then clears durations.
     */
    public void onClose() {
        playing = false;
        timerHandler.removeCallbacks(tickRunnable);
        sendSdkPlayReport();
        reset();
    }

    public void stopPlaying() {
        playing = false;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public long getPauseStart() {
        return pauseStart;
    }

    public String getClientType() {
        return clientType;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public int getVideoType() {
        return videoType;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    /**
     * Leaves elapsedTime, tickCount, uuid, action, seek position and error count unchanged.
     */
    public void reset() {
        setBlockStart(0L);
        setBlockDuration(0L);
        setPauseStart(0L);
        setPlayDuration(0L);
        setBufferState(1);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public int getBufferState() {
        return bufferState;
    }

    public PlayTracker getReporter() {
        return reporter;
    }

    /**
     * Times are read as milliseconds and divided by 1000 for reports. getIsThirdUrlPlay picks the
     * sender: SdkStats skips its requests when it is true, and ThirdPartyStats sends only when it
     * is true.
     */
    public interface PlayerInfo {
        public long getVideoDuration();

        public long getPlayPosition();

        public boolean getIsThirdUrlPlay();
    }
}
