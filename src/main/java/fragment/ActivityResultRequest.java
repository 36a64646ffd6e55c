package fragment;

/** Stands for the merged activity-result contracts (d0.E_2) under the name ListFragment uses. */
public class ActivityResultRequest extends d0.E_2 {
    /**
     * kind picks the contract as in d0.E_2; the boolean is ignored.
     */
    public ActivityResultRequest(int kind, boolean unused) {
        super(kind, unused);
    }
}
