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

/**
 * Slide-to-unlock layout. A bitmap is drawn at sliderX, and release near either edge unlocks.
 */
public class SliderRelativeLayout extends RelativeLayout {
  public static boolean isAtEdge;
  
  private ImageView sliderIcon = null;
  
  private Bitmap sliderBitmap = null;
  
  private Context context = null;
  
  private Handler handler = null;
  
  WindowManager windowManager = (WindowManager)getContext().getSystemService("window");
  
  int screenWidth = windowManager.getDefaultDisplay().getWidth();
  
  int screenHeight = windowManager.getDefaultDisplay().getHeight();
  
  private static float sliderRatio = 0.7F;
  
  /**
   * 2000 is the rest value that resetSlider restores.
   */
  public int sliderX = 2000;
  
  private Runnable resetRunnable = new SliderScrollTask(this);
  
  private Handler resetHandler = new SliderHandler(this);
  private static int returnDelay = 20;
  
  public SliderRelativeLayout(Context paramContext) {
    super(paramContext);
    this.context = paramContext;
    loadBitmap();
  }
  
  public SliderRelativeLayout(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet, 0);
    this.context = paramContext;
    loadBitmap();
  }
  
  public SliderRelativeLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    this.context = paramContext;
    loadBitmap();
  }
  
  private void drawSlider(Canvas paramCanvas) {
    // Centres the bitmap on sliderX, clamped at 0 on the left. For example, a 100px bitmap at x=30
    // gives -20, which becomes 0.
    int i = this.sliderX - this.sliderBitmap.getWidth() / 2;
    int j = this.sliderIcon.getTop();
    if (i < 0)
      i = 0; 
    paramCanvas.drawBitmap(this.sliderBitmap, i, j, null);
  }
  
  private boolean hideIconOnPress(MotionEvent paramMotionEvent) {
    Rect rect = new Rect();
    this.sliderIcon.getHitRect(rect);
    // A press beside the icon starts no slide.
    if (!rect.contains((int)paramMotionEvent.getX(), (int)paramMotionEvent.getY()))
      return false;
    // Hides the static icon while the drawn bitmap follows the finger.
    this.sliderIcon.setVisibility(View.INVISIBLE);
    return true;
  }
  
  private void loadBitmap() {
    // Decodes the bitmap once. Every constructor calls this.
    if (this.sliderBitmap == null)
      this.sliderBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.slider); 
  }
  
  private void onTouchRelease(MotionEvent paramMotionEvent) {
    int i = (int)paramMotionEvent.getX();
    int j = this.sliderBitmap.getWidth() / 2;
    // Counts as an edge if the release X is within half the bitmap width of getLeft() or
    // getRight().
    if (Math.abs(i - getRight()) <= j || Math.abs(i - getLeft()) <= j) {
      isAtEdge = true;
    } else {
      isAtEdge = false;
    } 
    if (isAtEdge) {
        PrefKeys.lockState=1;
        StateNotifier.notifyState(this.context);
        LockService.preferences=this.context.getSharedPreferences("updateinfo", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor=LockService.preferences.edit();
        // Increments the stored unlock count by 1, starting from 0.
        int sum = LockService.preferences.getInt(PrefKeys.lockCountKey, 0)+1;
        editor.putInt(PrefKeys.lockCountKey, sum).commit();
        editor.putBoolean(PrefKeys.unlockedKey,true).commit();
        int j2 = LockService.preferences.getInt(PrefKeys.lockLimitKey, 100);
		Log.e("MagicScreen", "lock_num:"+sum+",wall:"+j2);
        Boolean miui=LockService.preferences.getBoolean(PrefKeys.miuiKey, false);
        // The wall is shown only when the count exceeds the limit (default 100), the miui flag is
        // false, and the wall is ready. Otherwise the screen unlocks.
        if(sum>j2 && !miui && LockService.isWallReady(this.context))
        {   
        	LockService.showWall();
        }
        else
        {
	      LockService.unlock(); 
        }
      // Restores the slider after either outcome, then gives a 100ms vibration.
      resetSlider();
      vibrate2();
      return;
    } 
    this.sliderX = i;
    if (i - this.sliderIcon.getRight() < 0) {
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
  
    private void vibrate2(){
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
  public void onDraw(Canvas paramCanvas) {
    super.onDraw(paramCanvas);
    drawSlider(paramCanvas);
  }
  
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.sliderIcon = (ImageView)findViewById(R.id.slider_icon);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    boolean handled = true;
    int i = (int)paramMotionEvent.getX();
    int j = (int)paramMotionEvent.getY();
    switch (paramMotionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.sliderX = (int)paramMotionEvent.getX();
        handled = hideIconOnPress(paramMotionEvent);
        break;
      case MotionEvent.ACTION_UP:
        onTouchRelease(paramMotionEvent);
        break;
      case MotionEvent.ACTION_MOVE:
        // Clamps the drag position: within half a bitmap of the left it goes to 0, and near the
        // right screen edge it stops at screenWidth minus half the bitmap.
        if (i < this.sliderBitmap.getWidth() / 2) {
          this.sliderX = 0;
        } else if (this.screenWidth - i < this.sliderBitmap.getWidth() / 2) {
          this.sliderX = this.screenWidth - this.sliderBitmap.getWidth() / 2;
        } else {
          this.sliderX = i;
        } 
        invalidate();
        break;
      default:
        // Actions other than down, up and move go to RelativeLayout.
        handled = super.onTouchEvent(paramMotionEvent);
        break;
    } 
    return handled;
  }
}
