/*
 * Fades tagged descendant views out after an idle period and brings them back on a touch, as a
 * coordinator layout for video controls. Each call to onInterceptTouchEvent restarts one
 * main-thread timer. When that timer fires, applyFade(true) animates every visible descendant
 * tagged with awsdk_fadeOut to transparent and stores the faded state as this layout's own tag
 * under the same id. A touch below the control-bar height while faded restores the views and
 * consumes the down event. An unhandled tap below that height while the views are visible fades
 * them out on release.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.taldavo.sdk.internal.util.SdkLogger;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.melvirio.android.ascn.onlinecare.R;

import sdk.client.ThemeAttributes;

public class FadeOutCoordinatorLayout extends CoordinatorLayout {

  private static final String logTag = FadeOutCoordinatorLayout.class.getName();

  /**
   * Holds the faded state captured at the last down event. It is null before the first intercepted
   * event and is set to false by every event that does not restore the views.
   */
  private Boolean wasFadedOut;
  private int fadeDelaySeconds;
  private int animationDurationMs;
  /**
   * Holds the pending fade. It is replaced on each restart and disposed on detach.
   */
  private Disposable fadeTimer;

  public FadeOutCoordinatorLayout(Context context) {
    super(context);
    loadAttributes(null);
  }

  public FadeOutCoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadAttributes(attrs);
  }

  public FadeOutCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadAttributes(attrs);
  }

  private void loadAttributes(final AttributeSet attrs) {
    // The platform's long animation duration is used for both fading out and fading in.
    animationDurationMs = getResources().getInteger(android.R.integer.config_longAnimTime);
    // attrs is null from the single-argument constructor, and index 0 of
    // ThemeAttributes.themeAttrs holds the delay.
    TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttributes.themeAttrs);
    // idle timeout in seconds, 5 by default
    fadeDelaySeconds = a.getInteger(0, 5);
    a.recycle();
  }

  private void fadeView(View v, boolean fadeOut) {
    SdkLogger.debug(logTag, "fadeView id=" + v.getId() + " fadeOut=" + fadeOut);
    float newAlpha = fadeOut ? 0f : 1f;
    // Only alpha changes, so visibility and layout stay as they are while faded.
    v.animate().alpha(newAlpha).setDuration(animationDurationMs);
  }

  private void fadeChildren(ViewGroup parent, boolean fadeOut) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      final View child = parent.getChildAt(i);
      // A tagged view fades as a whole and its children are not visited. Untagged visible groups
      // are searched recursively, and hidden views are skipped together with their subtrees.
      if (child != null && child.getTag(R.id.awsdk_fadeOut) != null && child.getVisibility() == View.VISIBLE) {
        fadeView(child, fadeOut);
      } else if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
        fadeChildren((ViewGroup) child, fadeOut);
      }
    }
  }

  private void applyFade(boolean fadeOut) {
    SdkLogger.debug(logTag, "apply fade to children fadeout=" + fadeOut);
    // onInterceptTouchEvent reads this tag to learn whether the views are currently faded.
    setTag(R.id.awsdk_fadeOut, fadeOut);
    fadeChildren(this, fadeOut);
  }

  private void fadeOut() {
    applyFade(true);
  }

  @Override
  public boolean onInterceptTouchEvent(final MotionEvent event) {
    final boolean ret = super.onInterceptTouchEvent(event);
    // Touches in the top band as tall as the control bar never restore faded views, though they
    // still restart the timer.
    float minTouchY = getResources().getDimension(R.dimen.awsdk_video_control_bar_height);
    if (event.getY() > minTouchY && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      wasFadedOut = (Boolean) getTag(R.id.awsdk_fadeOut);
      SdkLogger.debug(logTag, "onInterceptTouchEvent wasFadedOut=" + wasFadedOut);
      if (wasFadedOut != null && wasFadedOut) {
        applyFade(false);
        startFadeTimer();
        // Intercepting the down keeps children from getting this tap. wasFadedOut stays true for
        // the gesture, so onTouchEvent will not fade the views out again on release.
        return true;
      }
    }
    // Every other event clears the flag, so an unhandled tap that reaches onTouchEvent counts as a
    // tap on visible controls.
    wasFadedOut = false;
    startFadeTimer();
    return ret;
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    boolean ret = super.onTouchEvent(event);
    // This only acts when neither a child nor the base class consumed the event.
    if (!ret) {
      SdkLogger.debug(logTag, "onTouchEvent not handled");
      float minTouchY = getResources().getDimension(R.dimen.awsdk_video_control_bar_height);
      if (event.getY() > minTouchY) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
          if (wasFadedOut != null && !wasFadedOut) {
            SdkLogger.debug(logTag, "onTouchEvent action_down - fadeOut on up");
            // Claiming the down is what delivers the matching up event here.
            ret = true;
          }
        } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
          if (wasFadedOut != null && !wasFadedOut) {
            // For example, with the controls visible, a tap on empty space below the bar fades
            // them out at once instead of waiting for the timer.
            applyFade(true);
            ret = true;
          }
        }
      }
    }
    return ret;
  }

  public void setConnectionViewVisibility(int visibility) {
    // VISIBLE leaves the fade state unchanged. Any other value restores the views and restarts the
    // countdown.
    if (visibility != VISIBLE) {
      applyFade(false);
      startFadeTimer();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The timer was disposed on detach, so a re-attached layout starts its idle countdown again
    // from the full delay.
    if (fadeTimer != null) {
      startFadeTimer();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (fadeTimer != null) {
      fadeTimer.dispose();
    }
    super.onDetachedFromWindow();
  }

  private void startFadeTimer() {
    // Disposing first keeps a single pending timer, so the fade fires only after a full delay with
    // no touch in between.
    if (fadeTimer != null) {
      fadeTimer.dispose();
    }
    long delay = fadeDelaySeconds;
    TimeUnit unit = TimeUnit.SECONDS;
    Scheduler scheduler = AndroidSchedulers.mainThread();
    Objects.requireNonNull(unit, "unit is null");
    // The timer completes on the main thread, where the view animations in fadeOut must run.
    fadeTimer = Completable.timer(delay, unit, scheduler).subscribe(() -> fadeOut());
  }
}
