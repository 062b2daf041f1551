/*
 * Implements a drag-to-unlock slider. A press on slider_icon hides the icon, and the slider bitmap
 * is then drawn at sliderX, following the finger and clamped at the screen edges. A release near
 * either edge of the layout counts an unlock in the "updateinfo" preferences, shows the
 * LockService wall or unlocks, then resets and vibrates. Any other release resets at once or posts
 * resetRunnable on resetHandler after returnDelay ms. Static accessors expose the icon, handler,
 * runnable and ratio.
 */
package com.alrinia.screen.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrinia.screen.service.LockService;
import com.alrinia.screenMode.app.R;

import unnamed.PrefKeys;
import unnamed.SliderHandler;
import unnamed.SliderScrollTask;
import unnamed.StateNotifier;

public class SliderRelativeLayout extends RelativeLayout {
  public static boolean isAtEdge;
  
  private ImageView sliderIcon = null;
  
  private Bitmap sliderBitmap = null;
  
  private Context context = null;
  
  private Handler handler = null;
  
  /**
   * Screen size is read once, at construction, from the default display.
   */
  WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
  
  int screenWidth = windowManager.getDefaultDisplay().getWidth();
  
  int screenHeight = windowManager.getDefaultDisplay().getHeight();
  
  private static float sliderRatio = 0.7F;
  
  /**
   * Rest value: with a 100-px bitmap the drawn left edge is 1950, off a 1080-px-wide screen.
   */
  public int sliderX = 2000;
  
  private Runnable resetRunnable = new SliderScrollTask(this);
  
  private Handler resetHandler = new SliderHandler(this);
  private static int returnDelay = 20;
  
  public SliderRelativeLayout(Context context) {
    super(context);
    this.context = context;
    loadBitmap();
  }
  
  public SliderRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.context = context;
    loadBitmap();
  }
  
  public SliderRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    loadBitmap();
  }
  
  private void drawSlider(Canvas canvas) {
    // Centres the bitmap on sliderX and clamps its left edge at 0; for example, sliderX 30 with a
    // 100-px bitmap gives -20, which becomes 0.
    int left = this.sliderX - this.sliderBitmap.getWidth() / 2;
    // Aligned with the icon's top, so sliderIcon must already be found by onFinishInflate.
    int top = this.sliderIcon.getTop();
    if (left < 0)
      left = 0; 
    canvas.drawBitmap(this.sliderBitmap, left, top, null);
  }
  
  private boolean hideIconOnPress(MotionEvent event) {
    Rect rect = new Rect();
    this.sliderIcon.getHitRect(rect);
    // A press beside the icon starts no slide.
    if (!rect.contains((int)event.getX(), (int)event.getY()))
      return false;
    // Hides the static icon while the drawn bitmap follows the finger.
    this.sliderIcon.setVisibility(View.INVISIBLE);
    return true;
  }
  
  private void loadBitmap() {
    // Decodes the bitmap only once per instance, whichever constructor ran.
    if (this.sliderBitmap == null)
      this.sliderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.slider); 
  }
  
  private void onTouchRelease(MotionEvent event) {
    int x = (int)event.getX();
    int halfWidth = this.sliderBitmap.getWidth() / 2;
    // Edge test: with a 100-px bitmap halfWidth is 50, so for getRight() 1080 any x from 1030 to
    // 1130 counts.
    if (Math.abs(x - getRight()) <= halfWidth || Math.abs(x - getLeft()) <= halfWidth) {
      isAtEdge = true;
    } else {
      isAtEdge = false;
    } 
    if (isAtEdge) {
        PrefKeys.lockState=1;
        StateNotifier.notifyState(this.context);
        LockService.preferences=this.context.getSharedPreferences("updateinfo", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor=LockService.preferences.edit();
        // The unlock count is incremented and committed, and the unlocked flag is set to true.
        int sum = LockService.preferences.getInt(PrefKeys.lockCountKey, 0)+1;
        editor.putInt(PrefKeys.lockCountKey, sum).commit();
        editor.putBoolean(PrefKeys.unlockedKey,true).commit();
        int limit = LockService.preferences.getInt(PrefKeys.lockLimitKey, 100);
		Log.e("MagicScreen", "lock_num:"+sum+",wall:"+limit);
        boolean miui=LockService.preferences.getBoolean(PrefKeys.miuiKey, false);
        // The wall is shown only when the count exceeds the limit (default 100), the miui flag is
        // false and isWallReady is true. With a limit of 100, the 101st counted release is the
        // first that can show it.
        if(sum>limit && !miui && LockService.isWallReady(this.context))
        {   
        	LockService.showWall();
        }
        else
        {
	      LockService.unlock(); 
        }
      resetSlider();
      vibrate();
      return;
    } 
    this.sliderX = x;
    // A release left of the icon's right edge snaps back at once; otherwise the return is handed
    // to resetRunnable after 20 ms.
    if (x - this.sliderIcon.getRight() < 0) {
      resetSlider();
    } else {
      this.resetHandler.postDelayed(this.resetRunnable, returnDelay);
    } 
  }
  
  private void resetSlider() {
    // Redraws with sliderX back at its rest value.
    this.sliderX = 2000;
    this.sliderIcon.setVisibility(View.VISIBLE);
    invalidate();
  }
  
    private void vibrate(){
    ((Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
	}
  
  public static int getReturnDelay() {
    return returnDelay;
  }
  
  public static ImageView getSliderIcon(SliderRelativeLayout instance) {
    return instance.sliderIcon;
  }
  
  public static float getSliderRatio() {
    return sliderRatio;
  }
  
  public static Runnable getResetRunnable(SliderRelativeLayout instance) {
    return instance.resetRunnable;
  }
  
  public static Handler getResetHandler(SliderRelativeLayout instance) {
    return instance.resetHandler;
  }
  
  public static void resetSliderFor(SliderRelativeLayout instance) {
    instance.resetSlider();
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawSlider(canvas);
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Only after inflation are the children present, so drawing or touching before this point
    // would find sliderIcon null.
    this.sliderIcon = (ImageView)findViewById(R.id.slider_icon);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = true;
    int x = (int)event.getX();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.sliderX = x;
        // Returning false for a press outside the icon means this view gets no MOVE or UP events
        // for that gesture.
        handled = hideIconOnPress(event);
        break;
      case MotionEvent.ACTION_UP:
        onTouchRelease(event);
        break;
      case MotionEvent.ACTION_MOVE:
        // Clamps the drag: within half a bitmap of the left, sliderX becomes 0. Near the right,
        // with a 1080-px screen and a 100-px bitmap, x 1060 gives sliderX 1030, drawn from 980 to
        // 1080.
        if (x < this.sliderBitmap.getWidth() / 2) {
          this.sliderX = 0;
        } else if (this.screenWidth - x < this.sliderBitmap.getWidth() / 2) {
          this.sliderX = this.screenWidth - this.sliderBitmap.getWidth() / 2;
        } else {
          this.sliderX = x;
        } 
        invalidate();
        break;
      default:
        handled = super.onTouchEvent(event);
        break;
    } 
    return handled;
  }
}
