/*
 * Wraps one AndroidX activity-result contract, chosen once from kind, and delegates intent
 * creation and synchronous results to it. Kind 4 and any unknown kind get StartActivityForResult.
 * Only kind 4 has its result repackaged as e.ActivityResult; every other kind returns the wrapped
 * contract's own parsed result.
 */
package d0;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stands for the activity-result contracts that R8 merged into one class, chosen by kind:
 * 1 PickVisualMedia, 2 RequestMultiplePermissions, 3 RequestPermission, 4 StartActivityForResult
 * (whose result comes as e.ActivityResult).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class E_2 extends ActivityResultContract<Object, Object> {
    private final int kind;
    // A raw type lets one field hold contracts with different input and output types. The
    // unchecked calls depend on callers passing the input the chosen contract expects.
    private final ActivityResultContract contract;

    public E_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.contract = new ActivityResultContracts.PickVisualMedia();
                break;
            case 2:
                this.contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 3:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }

    // The boolean is ignored, so this gives the same contract as the one-argument constructor.
    public E_2(int kind, boolean unused) {
        this(kind);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 4) {
            return new e.ActivityResult(resultCode, intent);
        }
        return contract.parseResult(resultCode, intent);
    }
}
