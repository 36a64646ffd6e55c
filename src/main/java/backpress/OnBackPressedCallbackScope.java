package backpress;

import androidx.activity.OnBackPressedCallback;

/** Stands for androidx.activity.OnBackPressedCallback, the receiver of addCallback(owner) { }. */
public abstract class OnBackPressedCallbackScope extends OnBackPressedCallback {
    public OnBackPressedCallbackScope(boolean enabled) {
        super(enabled);
    }
}
