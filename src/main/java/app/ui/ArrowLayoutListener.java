/*
 * Runs on every global layout pass and decides whether the activity's left, right and center arrow
 * controls are shown: it either schedules an ArrowsShowTask or hides the controls at once. The
 * tallest root-view height seen so far lives in a shared IntRef, so a later shrink can be detected
 * across calls. The decision is written to a shared BooleanRef, which other code holding the same
 * reference can read.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;


import selvevel.inagakih.customin.SubActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ArrowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Ref.IntRef heightTracker;
    public final View rootView;
    public final Ref.BooleanRef arrowFlag;
    public final SharedPreferences preferences;
    public final SubActivity activity;

    public ArrowLayoutListener(Ref.IntRef counterHolder, View root, Ref.BooleanRef flagHolder, SharedPreferences sharedPreferences, SubActivity subActivity) {
        this.heightTracker = counterHolder;
        this.rootView = root;
        this.arrowFlag = flagHolder;
        this.preferences = sharedPreferences;
        this.activity = subActivity;
    }

    @Override
    public final void onGlobalLayout() {
        Ref.IntRef counterHolder = this.heightTracker;
        // Keeps the largest height seen so far, so a smaller height during a later pass cannot
        // lower the reference value.
        counterHolder.element = Math.max(counterHolder.element, this.rootView.getHeight());
        boolean z = true;
        // Arrows are off when the root view is at least 100 px shorter than its tallest height
        // (e.g. max 1800, current 1650: 1800 >= 1750) or when the ARROWS_CHECK preference is off;
        // that preference is true by default.
        if (counterHolder.element >= this.rootView.getHeight() + 100 || !this.preferences.getBoolean("ARROWS_CHECK", true)) {
            z = false;
        } else {
            String recordMode = this.activity.dbFileRecordMode;
            if (recordMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbFileRecordMode");
                throw null;
            }
            // Otherwise they stay on only when the record mode equals MultiMode.
            if (!recordMode.equals("MultiMode")) {
                z = false;
            }
        }
        this.arrowFlag.element = z;
        Handler handler = new Handler(Looper.getMainLooper());
        if (this.arrowFlag.element) {
            // Showing is deferred 100 ms on the main thread, while hiding below happens
            // immediately.
            handler.postDelayed(new ArrowsShowTask(5, this.activity), 100L);
            return;
        }
        FloatingActionButton arrowButtonLeft = this.activity.arrowButtonLeft;
        if (arrowButtonLeft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrowButtonLeft");
            throw null;
        }
        // 8 is View.GONE, so the hidden buttons take no layout space.
        arrowButtonLeft.setVisibility(8);
        FloatingActionButton arrowButtonRight = this.activity.arrowButtonRight;
        if (arrowButtonRight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrowButtonRight");
            throw null;
        }
        arrowButtonRight.setVisibility(8);
        View centerButton = this.activity.centerButton;
        if (centerButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("centerButton");
            throw null;
        }
        centerButton.setVisibility(8);
    }
}
