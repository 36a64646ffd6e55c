package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;
import androidx.drawerlayout.widget.DrawerLayout;
import selvevel.inagakih.customin.MainActivity;
import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.ads.o5;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputLayout;
import delegates.MapViewDelegate;
import errors.RemoteCallException;
import files.FileUtils;
import io.CloseableUtils;
import lifecycle.LifecycleStep;
import maps.MapDelegateHolder;
import app.reflect.CounterHolder;
import streams.ReaderUtils;
import text.CharsetHolder;
import text.ChoiceItem;
import text.StringUtils;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Objects;

/**
 * The map field's look-up result (the first kind of the merged ImageSaveTask): on success the
 * query is applied to the row's map, otherwise the status is shown as the helper text.
 */
public final class MapResultTask implements Runnable {
    public final int kind;
    public final Comparable input;
    public final Object target;
    public final Object data;
    public final Object owner;
    public final int firstNumber;
    public final int secondNumber;

    /**
     * Map-result task: input is the lookup status, and data is the query applied on success.
     */
    public MapResultTask(String input, RecordViewHolder target, MapQuery data, int firstNumber, RecordAdapter owner, int secondNumber) {
        kind = 0;
        this.input = input;
        this.target = target;
        this.data = data;
        this.firstNumber = firstNumber;
        this.owner = owner;
        this.secondNumber = secondNumber;
    }

    @Override
    public final void run() {
        try {
            Object owner = this.owner;
            Object data = this.data;
            Comparable input = this.input;
            Object target = this.target;
            int secondNumber = this.secondNumber;
            int firstNumber = this.firstNumber;
            String status = (String) input;
            // Any status that contains "OK" counts as success; any other status is
            // shown as the helper text itself.
            boolean found = StringUtils.contains(status, "OK");
            RecordViewHolder holder = (RecordViewHolder) target;
            TextInputLayout inputLayout = holder.inputLayout;
            MapView mapView = holder.mapView;
            if (found) {
                mapView.setForeground(null);
                MapQuery query = (MapQuery) data;
                inputLayout.setHelperText(query.address);
                holder.latitude = query.latitude;
                holder.longitude = query.longitude;
                holder.zoom = query.zoom;
                // In this kind firstNumber is stored as the view type and secondNumber
                // is a drawable resource id.
                holder.viewType = firstNumber;
                mapView.a();
                o5 helper = mapView.h;
                // LifecycleStep 1 is passed before LifecycleStep 2.
                helper.c(new LifecycleStep(helper, 1));
                helper.c(new LifecycleStep(helper, 2));
            } else {
                // The failure drawable comes from the adapter's activity, so owner
                // must be a RecordAdapter in this kind.
                mapView.setForeground(((RecordAdapter) owner).activity.getDrawable(secondNumber));
                inputLayout.setHelperText(status);
                mapView.a();
                o5 helper = mapView.h;
                // With a live delegate the call goes to it, otherwise queued steps are trimmed
                MapDelegateHolder firstHolder = (MapDelegateHolder) helper.h;
                if (firstHolder != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        O5 delegate = (MapViewDelegate) firstHolder.delegate;
                        delegate.h1(delegate.W(), 4);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                } else {
                    while (!((LinkedList) helper.i).isEmpty() && ((LifecycleStep) ((LinkedList) helper.i).getLast()).getState() >= 5) {
                        ((LinkedList) helper.i).removeLast();
                    }
                }
                // The same pattern repeats with 13; without a delegate, this trim also
                // drops tail steps whose state is 4.
                MapDelegateHolder secondHolder = (MapDelegateHolder) helper.h;
                if (secondHolder != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        O5 delegate = (MapViewDelegate) secondHolder.delegate;
                        delegate.h1(delegate.W(), 13);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                } else {
                    while (!((LinkedList) helper.i).isEmpty() && ((LifecycleStep) ((LinkedList) helper.i).getLast()).getState() >= 4) {
                        ((LinkedList) helper.i).removeLast();
                    }
                }
            }
            return;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
