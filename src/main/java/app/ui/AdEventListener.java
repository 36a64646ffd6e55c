/*
 * Routes ad lifecycle callbacks by the kind fixed at construction. Kind 0 reacts only to clicks:
 * it hides a BannerView and writes a hidden flag and a timestamp into SharedPreferences. Kind 1
 * relays close, open, impression, click and load-failure events to a Yq target. On the first four
 * it checks for the main thread first, and it logs a RemoteException instead of propagating it.
 * Kind 2 reacts only to load failures, turning the error into text for a Yl target together with
 * the source string.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;

import admob.AdCallback;
import admob.BannerView;
import admob.LoadError;
import logging.AdLog;
import util.ThreadChecks;

import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Yq;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.ko;

import java.util.Date;

public final class AdEventListener extends AdCallback {
    /**
     * Selects the branch in each callback; any value other than 0, 1 or 2 makes every callback
     * return at once.
     */
    public final int kind;
    /**
     * Kind 0 casts it to BannerView and kind 2 to String.
     */
    public final Object source;
    /**
     * Kind 0 casts it to SharedPreferences, kind 1 to Yq and kind 2 to Yl, so a mismatched object
     * fails with ClassCastException only when a callback fires.
     */
    public final Object target;

    /**
     * The caller must pass source and target objects that match the casts the chosen kind makes.
     */
    public AdEventListener(int kind, Object source, Object target) {
        super();
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    private final void reset() {
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1:
                {
                    Yq adapter = (Yq) this.target;
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdLog.debug("Adapter called onAdClosed.");
                    // A RemoteException from the relayed call is logged and swallowed, so the
                    // callback still returns normally.
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((ab) adapter.i).c();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        switch (kind) {
            case 1:
                ((Yq) target).j(error);
                return;
            case 2:
                {
                    // The error is first turned into text by the static Yl.A3, and that text is
                    // handed to the target with the source string.
                    String message = Yl.A3(error);
                    ((Yl) target).B3(message, (String) source);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 1:
                {
                    Yq adapter = (Yq) this.target;
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) adapter.j;
                    // When adapter.k is null, the impression is relayed only if adapter.j is
                    // present and its m flag is set; otherwise one of two messages is logged and
                    // nothing is relayed. A non-null k skips both checks.
                    if ((ko) adapter.k == null) {
                        if (mediationAdapter == null) {
                            AdLog.error("#007 Could not call remote method.", null);
                            return;
                        }
                        if (!mediationAdapter.m) {
                            AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                            return;
                        }
                    }
                    AdLog.debug("Adapter called onAdImpression.");
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((ab) adapter.i).l();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        int kind = this.kind;
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 1:
                {
                    Yq adapter = (Yq) this.target;
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    AdLog.debug("Adapter called onAdOpened.");
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((ab) adapter.i).r();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                {
                    // Hide the banner and remember when it was hidden
                    ((BannerView) source).setVisibility(View.GONE);
                    SharedPreferences preferences = (SharedPreferences) this.target;
                    // The two editors are applied separately; apply updates the in-memory
                    // preferences at once and writes to disk in the background.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("ADMOB_VISIBLE", false);
                    editor.apply();
                    SharedPreferences.Editor dateEditor = preferences.edit();
                    // ADMOB_DATE stores the click time as milliseconds since the epoch.
                    dateEditor.putLong("ADMOB_DATE", new Date().getTime());
                    dateEditor.apply();
                    return;
                }
            case 1:
                {
                    Yq adapter = (Yq) this.target;
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) adapter.j;
                    // This is the same gate as in onAdImpression, but it tests the n flag of
                    // adapter.j.
                    if ((ko) adapter.k == null) {
                        if (mediationAdapter == null) {
                            AdLog.error("#007 Could not call remote method.", null);
                            return;
                        }
                        if (!mediationAdapter.n) {
                            AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                            return;
                        }
                    }
                    AdLog.debug("Adapter called onAdClicked.");
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        ((ab) adapter.i).a();
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Fixes kind at 2, so only onAdFailedToLoad acts on this instance.
     */
    public AdEventListener(Yl target, String source) {
        super();
        this.kind = 2;
        this.source = source;
        this.target = target;
    }
}
