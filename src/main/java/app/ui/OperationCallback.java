package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

import java.util.Map;

/**
 * Reports the outcome of a location permission request.
 */
public final class OperationCallback implements e.b_2 {
    public final Object animator;
    public final Object track;

    public OperationCallback(Object animator, Object track) {
        this.animator = animator;
        this.track = track;
    }

    @Override
    public void e(Object result) {
        Map map = (Map) result;
        v3.f_2.e(map, "result");
        Context outerContext = (SubActivity) this.animator;
        int fineLocation = outerContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
        CoordinatorLayout layout = (CoordinatorLayout) this.track;
        if (fineLocation == 0) {
            RecordDatabaseKt.showSnackbar(layout, "Access Fine Location Permission Granted.");
            return;
        }
        // When neither permission is granted, nothing is shown.
        if (outerContext.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
            RecordDatabaseKt.showSnackbar(layout, "Access Coarse Location Permission Granted.");
        }
    }
}
