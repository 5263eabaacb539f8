package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for AndroidX's AppCompatActivity, whose AAR can't be used here (see PLAN.md). The
 * code here needs only its place in the class tree.
 */
public class AppCompatActivity extends ComponentActivity {
}
