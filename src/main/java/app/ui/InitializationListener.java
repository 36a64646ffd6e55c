package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The banner set-up's listener for the end of the ads SDK initialization; nothing waits for it. */
public final class InitializationListener implements OnInitializationCompleteListener {
    /**
     * The body is empty, so the initialization status, including any adapter failure, changes
     * nothing here.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
