package backpress;

import functions.ValueCallback;

/**
 * Stands for the OnBackPressedCallback that androidx's OnBackPressedDispatcher.addCallback(owner)
 * { } builds: enabled, and a back press runs the block with the callback as its receiver.
 */
public final class BackPressCallback extends OnBackPressedCallbackScope {
    private final ValueCallback onBackPressed;

    public BackPressCallback(ValueCallback onBackPressed) {
        super(true);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
