package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ComponentActivity, whose AAR can't be used here (see PLAN.md). The
 * code here needs only its place in the class tree.
 */
public class ComponentActivity extends Activity {
}
