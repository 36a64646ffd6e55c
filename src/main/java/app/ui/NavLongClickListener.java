/*
 * Cycles a preview label in a navigation header through a fixed sequence on each long press and
 * rearranges the header's icons to match. onLongClick stops the given animation, reads the current
 * text of previewGroup, and picks the branch for that text: empty text and data_provider both lead
 * to device_info, device_info leads to record_feature, record_feature to change_folder, and
 * change_folder to data_provider. Every branch first posts an empty list to the main view model's
 * refresh event, then sets visibilities, texts and scales on views found in the view g() returns.
 * Text matching no case leaves the header as it was.
 */
package app.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import dialogs.DialogArgumentsBuilder;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.R;

import material.NavigationView;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Keeps no state beyond its two references; each press derives the next step only from the text
 * currently shown, so the displayed label is the sole record of where the cycle stands.
 */
public final class NavLongClickListener implements View.OnLongClickListener {
    /**
     * Stopped at the start of every long press, whichever branch runs and even when none does.
     */
    public final AnimationDrawable animation;
    /**
     * Supplies navView, the view model and the resources; navView is read afresh before each view
     * lookup rather than cached.
     */
    public final MainActivity activity;

    /**
     * Both references are stored as given; this listener never starts the animation, it only stops
     * it.
     */
    public NavLongClickListener(AnimationDrawable animationDrawable, MainActivity mainActivity) {
        this.animation = animationDrawable;
        this.activity = mainActivity;
    }

    /**
     * Always returns true, which tells Android the long press was consumed, so no click is
     * delivered for the same gesture. Branches are tested in order, each calling matches with the
     * activity, a string resource id and the current text, and only the first that holds runs;
     * since each branch writes a new label, a second press moves one step further, for example
     * device_info becomes record_feature and then change_folder.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MainActivity mainActivity = this.activity;
        // Stopping comes before the navView check, so the animation halts even if the method then
        // throws because navView is null.
        this.animation.stop();
        NavigationView navigationView = mainActivity.navView;
        // A null navView ends the method with a NullPointerException from throw null, after
        // v3.f_2.g is called with the field name; the same check guards every later navView read.
        if (navigationView == null) {
            v3.f_2.g("navView");
            throw null;
        }
        // The label shown now is the only input for choosing the next state; the lookup relies on
        // previewGroup existing and being a TextView, otherwise the cast or getText fails.
        CharSequence text = ((TextView) navigationView.g().findViewById(R.id.previewGroup)).getText();
        boolean isEmpty = v3.f_2.a(text, "");
        // One shared empty list is posted by whichever branch runs, so observers of the refresh
        // event get an empty payload rather than null.
        List<Object> dispatcher = CollectionsKt.emptyList();
        // isEmpty marks the starting point, before any label is shown: it goes to device_info with
        // the same icon layout as the data_provider branch.
        if (isEmpty) {
            // The refresh event is set before any view changes in every branch, keeping the same
            // order of effects across all five cases.
            mainActivity.getMainViewModel().getRefreshEvent().setValue(dispatcher);
            // Visibility 4 is INVISIBLE, which hides a view but keeps its space in the layout, and
            // 0 is VISIBLE; in this branch freeze is hidden while menu and folder are shown.
            NavigationView navigationView2 = mainActivity.navView;
            if (navigationView2 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView2.g().findViewById(R.id.freeze)).setVisibility(4);
            NavigationView navigationView3 = mainActivity.navView;
            if (navigationView3 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView3.g().findViewById(R.id.menu)).setVisibility(0);
            NavigationView navigationView4 = mainActivity.navView;
            if (navigationView4 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView4.g().findViewById(R.id.folder)).setVisibility(0);
            // dashboard, pulse, addMetricsSpace, previewGroup and trackingStatus are made visible
            // in all five branches, so only freeze, menu and folder differ between them.
            NavigationView navigationView5 = mainActivity.navView;
            if (navigationView5 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView5.g().findViewById(R.id.dashboard)).setVisibility(0);
            NavigationView navigationView6 = mainActivity.navView;
            if (navigationView6 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView6.g().findViewById(R.id.pulse)).setVisibility(0);
            NavigationView navigationView7 = mainActivity.navView;
            if (navigationView7 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((Space) navigationView7.g().findViewById(R.id.addMetricsSpace)).setVisibility(0);
            // previewGroup is made visible before its text is set, so a label hidden elsewhere is
            // shown again by any matching branch.
            NavigationView navigationView8 = mainActivity.navView;
            if (navigationView8 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView8.g().findViewById(R.id.previewGroup)).setVisibility(0);
            // Next label in the cycle; the text is loaded from resources each time, so the next
            // press matches only if the same resource string comes back.
            NavigationView navigationView9 = mainActivity.navView;
            if (navigationView9 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView9.g().findViewById(R.id.previewGroup)).setText(mainActivity.getResources().getString(R.string.device_info));
            NavigationView navigationView10 = mainActivity.navView;
            if (navigationView10 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView10.g().findViewById(R.id.trackingStatus)).setVisibility(0);
            // trackingStatus gets the same new_tracking_label text in every branch, whatever the
            // previous state was.
            NavigationView navigationView11 = mainActivity.navView;
            if (navigationView11 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView11.g().findViewById(R.id.trackingStatus)).setText(mainActivity.getResources().getString(R.string.new_tracking_label));
            // rightArrow is scaled to 97 percent on both axes; because absolute scale values are
            // set, repeated presses keep it at 0.97 rather than shrinking it further.
            NavigationView navigationView12 = mainActivity.navView;
            if (navigationView12 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView12.g().findViewById(R.id.rightArrow)).setScaleX(0.97f);
            NavigationView navigationView13 = mainActivity.navView;
            if (navigationView13 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView13.g().findViewById(R.id.rightArrow)).setScaleY(0.97f);
        } else if (DialogArgumentsBuilder.matches(mainActivity, R.string.device_info, text)) {
            // Label equals device_info: the next step is record_feature, and the layout switches
            // so freeze is visible while menu and folder are hidden.
            mainActivity.getMainViewModel().getRefreshEvent().setValue(dispatcher);
            NavigationView navigationView14 = mainActivity.navView;
            if (navigationView14 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView14.g().findViewById(R.id.freeze)).setVisibility(0);
            NavigationView navigationView15 = mainActivity.navView;
            if (navigationView15 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView15.g().findViewById(R.id.menu)).setVisibility(4);
            // menu and folder use INVISIBLE rather than GONE, so the header keeps their slots and
            // the other icons do not shift.
            NavigationView navigationView16 = mainActivity.navView;
            if (navigationView16 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView16.g().findViewById(R.id.folder)).setVisibility(4);
            NavigationView navigationView17 = mainActivity.navView;
            if (navigationView17 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView17.g().findViewById(R.id.dashboard)).setVisibility(0);
            NavigationView navigationView18 = mainActivity.navView;
            if (navigationView18 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView18.g().findViewById(R.id.pulse)).setVisibility(0);
            // addMetricsSpace is a Space, so making it visible only reserves layout room and draws
            // nothing.
            NavigationView navigationView19 = mainActivity.navView;
            if (navigationView19 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((Space) navigationView19.g().findViewById(R.id.addMetricsSpace)).setVisibility(0);
            NavigationView navigationView20 = mainActivity.navView;
            if (navigationView20 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView20.g().findViewById(R.id.previewGroup)).setVisibility(0);
            // The record_feature text written here is what the next press tests in the following
            // branch.
            NavigationView navigationView21 = mainActivity.navView;
            if (navigationView21 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView21.g().findViewById(R.id.previewGroup)).setText(mainActivity.getResources().getString(R.string.record_feature));
            NavigationView navigationView22 = mainActivity.navView;
            if (navigationView22 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView22.g().findViewById(R.id.trackingStatus)).setVisibility(0);
            NavigationView navigationView23 = mainActivity.navView;
            if (navigationView23 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView23.g().findViewById(R.id.trackingStatus)).setText(mainActivity.getResources().getString(R.string.new_tracking_label));
            NavigationView navigationView24 = mainActivity.navView;
            if (navigationView24 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView24.g().findViewById(R.id.rightArrow)).setScaleX(0.97f);
            NavigationView navigationView25 = mainActivity.navView;
            if (navigationView25 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView25.g().findViewById(R.id.rightArrow)).setScaleY(0.97f);
        } else if (DialogArgumentsBuilder.matches(mainActivity, R.string.record_feature, text)) {
            // Label equals record_feature: advances to change_folder with the same icon
            // arrangement as the device_info branch, so only the label text changes visibly.
            mainActivity.getMainViewModel().getRefreshEvent().setValue(dispatcher);
            NavigationView navigationView26 = mainActivity.navView;
            if (navigationView26 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView26.g().findViewById(R.id.freeze)).setVisibility(0);
            NavigationView navigationView27 = mainActivity.navView;
            if (navigationView27 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView27.g().findViewById(R.id.menu)).setVisibility(4);
            NavigationView navigationView28 = mainActivity.navView;
            if (navigationView28 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView28.g().findViewById(R.id.folder)).setVisibility(4);
            NavigationView navigationView29 = mainActivity.navView;
            if (navigationView29 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView29.g().findViewById(R.id.dashboard)).setVisibility(0);
            NavigationView navigationView30 = mainActivity.navView;
            if (navigationView30 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView30.g().findViewById(R.id.pulse)).setVisibility(0);
            NavigationView navigationView31 = mainActivity.navView;
            if (navigationView31 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((Space) navigationView31.g().findViewById(R.id.addMetricsSpace)).setVisibility(0);
            NavigationView navigationView32 = mainActivity.navView;
            if (navigationView32 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView32.g().findViewById(R.id.previewGroup)).setVisibility(0);
            // change_folder is the value the next long press tests in the branch after this one.
            NavigationView navigationView33 = mainActivity.navView;
            if (navigationView33 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView33.g().findViewById(R.id.previewGroup)).setText(mainActivity.getResources().getString(R.string.change_folder));
            NavigationView navigationView34 = mainActivity.navView;
            if (navigationView34 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView34.g().findViewById(R.id.trackingStatus)).setVisibility(0);
            // trackingStatus is rewritten even though the previous press already set the same
            // text, so a value changed by other code is reset on each press.
            NavigationView navigationView35 = mainActivity.navView;
            if (navigationView35 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView35.g().findViewById(R.id.trackingStatus)).setText(mainActivity.getResources().getString(R.string.new_tracking_label));
            NavigationView navigationView36 = mainActivity.navView;
            if (navigationView36 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView36.g().findViewById(R.id.rightArrow)).setScaleX(0.97f);
            NavigationView navigationView37 = mainActivity.navView;
            if (navigationView37 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView37.g().findViewById(R.id.rightArrow)).setScaleY(0.97f);
        } else if (DialogArgumentsBuilder.matches(mainActivity, R.string.change_folder, text)) {
            // Label equals change_folder: advances to data_provider; icons stay as in the two
            // preceding branches, with freeze shown and menu and folder hidden.
            mainActivity.getMainViewModel().getRefreshEvent().setValue(dispatcher);
            NavigationView navigationView38 = mainActivity.navView;
            if (navigationView38 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView38.g().findViewById(R.id.freeze)).setVisibility(0);
            NavigationView navigationView39 = mainActivity.navView;
            if (navigationView39 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView39.g().findViewById(R.id.menu)).setVisibility(4);
            NavigationView navigationView40 = mainActivity.navView;
            if (navigationView40 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView40.g().findViewById(R.id.folder)).setVisibility(4);
            NavigationView navigationView41 = mainActivity.navView;
            if (navigationView41 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView41.g().findViewById(R.id.dashboard)).setVisibility(0);
            NavigationView navigationView42 = mainActivity.navView;
            if (navigationView42 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView42.g().findViewById(R.id.pulse)).setVisibility(0);
            NavigationView navigationView43 = mainActivity.navView;
            if (navigationView43 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((Space) navigationView43.g().findViewById(R.id.addMetricsSpace)).setVisibility(0);
            NavigationView navigationView44 = mainActivity.navView;
            if (navigationView44 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView44.g().findViewById(R.id.previewGroup)).setVisibility(0);
            // data_provider is the last stop before the cycle returns to device_info.
            NavigationView navigationView45 = mainActivity.navView;
            if (navigationView45 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView45.g().findViewById(R.id.previewGroup)).setText(mainActivity.getResources().getString(R.string.data_provider));
            NavigationView navigationView46 = mainActivity.navView;
            if (navigationView46 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView46.g().findViewById(R.id.trackingStatus)).setVisibility(0);
            NavigationView navigationView47 = mainActivity.navView;
            if (navigationView47 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView47.g().findViewById(R.id.trackingStatus)).setText(mainActivity.getResources().getString(R.string.new_tracking_label));
            NavigationView navigationView48 = mainActivity.navView;
            if (navigationView48 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView48.g().findViewById(R.id.rightArrow)).setScaleX(0.97f);
            NavigationView navigationView49 = mainActivity.navView;
            if (navigationView49 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView49.g().findViewById(R.id.rightArrow)).setScaleY(0.97f);
        } else if (DialogArgumentsBuilder.matches(mainActivity, R.string.data_provider, text)) {
            // Label equals data_provider: wraps the cycle back to device_info and restores the
            // layout used for empty text, with freeze hidden.
            mainActivity.getMainViewModel().getRefreshEvent().setValue(dispatcher);
            NavigationView navigationView50 = mainActivity.navView;
            if (navigationView50 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView50.g().findViewById(R.id.freeze)).setVisibility(4);
            // menu and folder return to VISIBLE here after the three preceding branches set them
            // to INVISIBLE.
            NavigationView navigationView51 = mainActivity.navView;
            if (navigationView51 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView51.g().findViewById(R.id.menu)).setVisibility(0);
            NavigationView navigationView52 = mainActivity.navView;
            if (navigationView52 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView52.g().findViewById(R.id.folder)).setVisibility(0);
            NavigationView navigationView53 = mainActivity.navView;
            if (navigationView53 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView53.g().findViewById(R.id.dashboard)).setVisibility(0);
            NavigationView navigationView54 = mainActivity.navView;
            if (navigationView54 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView54.g().findViewById(R.id.pulse)).setVisibility(0);
            NavigationView navigationView55 = mainActivity.navView;
            if (navigationView55 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((Space) navigationView55.g().findViewById(R.id.addMetricsSpace)).setVisibility(0);
            NavigationView navigationView56 = mainActivity.navView;
            if (navigationView56 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView56.g().findViewById(R.id.previewGroup)).setVisibility(0);
            // Writing device_info again sends the next press to the second branch, closing a loop
            // of four labels that the empty state enters only once.
            NavigationView navigationView57 = mainActivity.navView;
            if (navigationView57 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView57.g().findViewById(R.id.previewGroup)).setText(mainActivity.getResources().getString(R.string.device_info));
            NavigationView navigationView58 = mainActivity.navView;
            if (navigationView58 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView58.g().findViewById(R.id.trackingStatus)).setVisibility(0);
            NavigationView navigationView59 = mainActivity.navView;
            if (navigationView59 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((TextView) navigationView59.g().findViewById(R.id.trackingStatus)).setText(mainActivity.getResources().getString(R.string.new_tracking_label));
            NavigationView navigationView60 = mainActivity.navView;
            if (navigationView60 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView60.g().findViewById(R.id.rightArrow)).setScaleX(0.97f);
            // Same 0.97 scale as every other branch, so the arrow's size does not depend on the
            // step reached.
            NavigationView navigationView61 = mainActivity.navView;
            if (navigationView61 == null) {
                v3.f_2.g("navView");
                throw null;
            }
            ((ImageView) navigationView61.g().findViewById(R.id.rightArrow)).setScaleY(0.97f);
        }
        // Reached after any branch and also when the label matched none of the cases, in which
        // case only the animation stop has taken effect.
        return true;
    }
}
