/*
 * Sets up a fullscreen, immersive game window on top of BEActivity and records the display's real
 * size and refresh rate in static fields. It also gives the base class a trophy table, a list of
 * library names and a GL surface view. The static fields are first set in onCreate and refreshed
 * each time the window gains focus, so they follow the latest display size. The public cr* methods
 * forward account, subscription and analytics actions to the CRAPI singleton. crLogout and crExit
 * both end the process through exitApp, and logout first starts a fresh launch of the app.
 */
package com.elbenia.gv.yschronicles.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evsavex.be.BEActivity;
import com.evsavex.be.BEGLSurfaceView;
import com.evsavex.crapi.CRAPI;

import java.util.Hashtable;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import unnamed.StringLookupA;
import unnamed.StringLookupB;
import unnamed.StringLookupC;
import unnamed.StringLookupD;
import unnamed.StringLookupE;
import unnamed.StringLookupOne;
import unnamed.StringLookupTwo;
import unnamed.StringLookupThree;
import unnamed.StringLookupFour;
import unnamed.StringLookupFive;
import unnamed.StringLookupSix;
import unnamed.StringLookupSeven;
import unnamed.StringLookupNine;
import unnamed.StringLookupTen;
import unnamed.StringTableA;
import unnamed.StringTableB;
import unnamed.StringTableC;
import unnamed.StringTableD;
import unnamed.StringTableF;
import unnamed.StringTableH;
import unnamed.StringTableJ;
import unnamed.LocaleStrings;
import unnamed.ResourceStrings;
import unnamed.MessageStrings;
import unnamed.ErrorStrings;
import unnamed.TextStrings;
import unnamed.DialogStrings;
import unnamed.MenuStrings;
import unnamed.TooltipStrings;

public final class GameActivity extends BEActivity {

  /**
   * Refresh rate of the default display. Being static, one value is shared by every instance and
   * the last writer wins.
   */
  public static float screenRefreshRate;

  /**
   * Full width in pixels from getRealMetrics, which includes the area under system bars, unlike
   * getMetrics.
   */
  public static int screenWidth;

  /**
   * Height is read from the same DisplayMetrics snapshot as the width, so the two always match.
   */
  public static int screenHeight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window window = getWindow();
    // Passing the same value as flags and mask sets exactly these two bits and leaves all other
    // window flags as they were.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Cutout mode exists only from API 28. Short-edges lets content extend into a notch on the
    // short screen edges instead of being letterboxed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    DisplayMetrics size = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(size);
    screenRefreshRate = getWindowManager().getDefaultDisplay().getRefreshRate();
    screenWidth = size.widthPixels;
    screenHeight = size.heightPixels;
  }

  /**
   * Builds a new table on each call, mapping 25 key strings to value strings taken from lookup
   * helpers by index. Hashtable throws NullPointerException on a null key or value, and a repeated
   * key would replace the earlier entry.
   */
  @Override
  protected Hashtable<String, String> getTrophiesHash() {
    Hashtable<String, String> trophies = new Hashtable<>();

    trophies.put(StringLookupTwo.lookupString1(6086), StringTableA.lookupString1(6087));
    trophies.put(StringTableH.lookupString11(6088), StringLookupFour.lookupString6(6090));
    trophies.put(StringLookupB.lookupString10(6091), LocaleStrings.lookupMessage(6092));
    trophies.put(MenuStrings.lookupString2(6093), StringLookupE.lookupString4(6094));
    trophies.put(StringTableH.lookupString8(6099), MenuStrings.lookupString1(6101));
    trophies.put(StringLookupNine.lookupString9(6102), StringLookupD.lookupString5(6103));
    trophies.put(StringLookupThree.lookupString9(6104), StringLookupTwo.lookupString7(6105));
    trophies.put(StringLookupOne.lookupString5(6106), StringLookupFour.lookupString7(6107));
    trophies.put(StringTableF.lookupString5(6108), StringLookupB.lookupString9(6109));
    trophies.put(ResourceStrings.lookupString2(6111), StringLookupD.lookupString8(6113));
    trophies.put(StringTableJ.lookupString4(6115), StringLookupNine.lookupString1(6116));
    trophies.put(StringTableF.lookupString8(6117), DialogStrings.lookupString4(6118));
    trophies.put(StringTableJ.lookupString7(6119), StringTableC.lookupString11(6120));
    trophies.put(TextStrings.lookupMessage(6121), StringLookupFive.lookupString8(6122));
    trophies.put(MenuStrings.lookupMessage(6123), StringTableB.lookupString5(6124));
    trophies.put(TooltipStrings.lookupString2(6125), StringTableB.lookupString5(6126));
    trophies.put(MenuStrings.lookupString3(6127), StringLookupFour.lookupString3(6128));
    trophies.put(StringLookupThree.lookupString3(6129), StringTableA.lookupString5(6130));
    trophies.put(StringLookupThree.lookupString2(6131), StringLookupE.lookupString7(6132));
    trophies.put(StringTableH.lookupString8(6133), MessageStrings.lookupDescription(6134));
    trophies.put(TooltipStrings.lookupString(6135), ErrorStrings.lookupString2(6136));
    trophies.put(StringLookupA.lookupString3(6137), TooltipStrings.lookupString2(6138));
    trophies.put(StringLookupTen.lookupString7(6141), ResourceStrings.lookupString10(6142));
    trophies.put(StringTableA.lookupString4(6143), StringLookupC.lookupString6(6144));
    trophies.put(StringLookupSeven.lookupString6(6145), StringLookupFour.lookupString2(6146));

    return trophies;
  }

  @Override
  protected String[] getTrophies() {
    return null;
  }

  /**
   * Builds a new six-element array on each call, in the order written, from lookup helpers.
   */
  @Override
  protected String[] getLibraries() {
    return new String[]{
        MenuStrings.lookupMessage(6082),
        StringLookupSix.lookupString3(6083),
        StringLookupTen.lookupString1(5985),
        StringTableJ.lookupString11(6084),
        StringTableA.lookupString1(5992),
        StringTableD.lookupString4(6085)};
  }

  /**
   * Reapplies immersive fullscreen on every resume, since system UI visibility set earlier may
   * have been reset while the activity was away.
   */
  @Override
  public void onResume() {
    super.onResume();

    // Immersive flags exist from API 19. Sticky mode lets the user swipe the bars in briefly and
    // hides them again. The LAYOUT_* flags size the layout as if the bars were hidden, so content
    // does not shift when they appear.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_IMMERSIVE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
  }

  @Override
  public Cocos2dxGLSurfaceView onCreateView() {
    BEGLSurfaceView view = new BEGLSurfaceView(this);
    // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    return view;
  }

  /**
   * Immersive flags and display metrics are refreshed only when focus is gained, not when it is
   * lost.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_IMMERSIVE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LOW_PROFILE);

      // Rereads the metrics so the static fields reflect rotation. For example, 1080x2400 becomes
      // 2400x1080 after turning to landscape.
      DisplayMetrics size = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getRealMetrics(size);
      screenRefreshRate = getWindowManager().getDefaultDisplay().getRefreshRate();
      screenWidth = size.widthPixels;
      screenHeight = size.heightPixels;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && hasFocus) {
      getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * Finishes the activity and removes its task, then ends the process, so static state such as the
   * size fields does not carry over.
   */
  private void exitApp() {
    finishAndRemoveTask();
    System.exit(0);
  }

  /**
   * The launch intent is started in a new, cleared task before exiting. If the package has no
   * launch intent, the app just exits.
   */
  private void restartApp() {
    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (intent != null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }

    exitApp();
  }

  /**
   * Logs out through CRAPI, passing false, then restarts from the launch activity.
   */
  public void crLogout() {
    CRAPI.getInstance(this).logout(false);
    restartApp();
  }

  public void crExit() {
    exitApp();
  }

  /**
   * Only starts CRAPI's delete-account flow; the activity is not finished or restarted here.
   */
  public void crDeleteAccount() {
    CRAPI.getInstance(this).startDeleteAccountFlow();
  }

  public void crManageSubscription() {
    CRAPI.getInstance(this).startBillingManageSubFlow();
  }

  /**
   * Reports a game-completed event through the segment object obtained from CRAPI.
   */
  public void crGameCompleted() {
    CRAPI.getInstance(this).getSegment().eventTrackGameCompleted();
  }
}
