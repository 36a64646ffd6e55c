/*
 * Binder stub serving one of two map callback interfaces, picked by the constructor: kind 0
 * answers a long click by opening the record's coordinates in an external map app, and kind 1
 * answers map-ready by setting up the map for a RecordViewHolder. onTransact acts only on opcode
 * 1. It reads the parcel arguments, rejects unread bytes, acts, and writes a no-exception reply.
 * On map-ready it switches UI settings, moves the camera, adds a marker, writes the holder's
 * viewType and registers a new kind-0 stub as the long-click listener. Later long clicks therefore
 * re-enter onTransact through the kind-0 branch.
 */
package app.maps;

import app.ads.AdException;
import app.base.Preconditions;
import app.ipc.BinderBase;
import app.maps.camera.CameraUpdate;
import app.maps.camera.CameraUpdateStub;
import app.maps.model.MarkerDelegate;
import app.maps.model.ParcelUtils;
import app.maps.options.MarkerOptions;
import app.maps.proxy.MapDelegateProxy;
import app.maps.proxy.UiSettingsDelegateProxy;
import app.result.Result;
import app.ui.OperationCallback;
import app.ui.RecordAdapter;
import app.ui.RecordDatabaseKt;
import app.ui.RecordViewHolder;
import app.util.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.O5;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public final class MapLongClickStub extends BinderBase {

   /**
    * 0 selects the long-click branch of onTransact and 1 the map-ready branch; only the
    * constructors set it.
    */
   public final int kind;
   /**
    * An OperationCallback when kind is 0 and a MapCallback when kind is 1; onTransact casts it
    * back according to kind.
    */
   public final Object target;


   /**
    * Registers under the long-click listener descriptor; the map-ready branch creates these for
    * the same holder.
    */
   public MapLongClickStub( OperationCallback callback ) {
      super( "com.google.android.gms.maps.internal.IOnMapLongClickListener", 3 );
      kind = 0;
      target = callback;
   }

   /**
    * Registers under the map-ready descriptor; the callback must also be a RecordViewHolder,
    * because onTransact casts it to one.
    */
   public MapLongClickStub( MapCallback callback ) {
      super( "com.google.android.gms.maps.internal.IOnMapReadyCallback", 3 );
      kind = 1;
      target = callback;
   }


   /**
    * Handles only opcode 1; any other opcode returns false without reading the parcel, and success
    * writes a no-exception reply and returns true.
    */
   @Override
   public final boolean onTransact( int opcode, Parcel data, Parcel reply ) {
      final Object target = this.target;
      O5 delegate = null;
      Object uiSettingsObject = null;
      switch( kind ) {
         case 0 -> {
            if( opcode == 1 ) {
               Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
               // A nonzero leading int means a LatLng follows; 0 yields null.
               LatLng latLng = data.readInt() != 0 ? creator.createFromParcel( data ) : null;
               int dataAvail = data.dataAvail();
               // Bytes still unread after the expected arguments reject the whole call with
               // BadParcelableException.
               if( dataAvail > 0 ) {
                  throw new BadParcelableException( ue.i( "Parcel data not fully consumed, unread size: ", dataAvail ) );
               }
               // Its primary must be the RecordViewHolder and its secondary the RecordAdapter, as
               // the map-ready branch supplies, or the casts throw.
               OperationCallback callback = (OperationCallback) target;
               RecordViewHolder holder = (RecordViewHolder) callback.primary;
               RecordAdapter adapter = (RecordAdapter) callback.secondary;
               try {
                  // Uses the holder's stored coordinates, e.g. latitude 51.5 and longitude -0.12
                  // give geo:0,0?q=51.5,-0.12, for any map app to handle.
                  Uri uri = Uri.parse( "geo:0,0?q=" + holder.latitude + "," + holder.longitude );
                  Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                  adapter.activity.startActivity( intent );
               }
               catch( Exception e ) {
                  // Any exception while starting the activity, such as no app accepting the
                  // intent, is shown on the holder's map view instead of failing the transaction.
                  RecordDatabaseKt.showSnackbar( holder.mapView, "Error! No Map App Found." );
               }
               reply.writeNoException();
               return true;
            }
         }
         default -> {
            if( opcode == 1 ) {
               // A null binder leaves delegate null, and the checkNotNull below then throws.
               IBinder readStrongBinder = data.readStrongBinder();
               if( readStrongBinder == null ) {
                  delegate = null;
               }
               else {
                  String str = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
                  // Uses the local object when the binder lives in this process; otherwise wraps
                  // the remote binder in a proxy.
                  IInterface queryLocalInterface = readStrongBinder.queryLocalInterface( str );
                  if( queryLocalInterface instanceof MapDelegateProxy ) {
                     delegate = (MapDelegateProxy) queryLocalInterface;
                  }
                  else {
                     delegate = new MapDelegateProxy( readStrongBinder, str, 4 );
                  }
               }
               int dataAvail = data.dataAvail();
               if( dataAvail > 0 ) {
                  throw new BadParcelableException( ue.i( "Parcel data not fully consumed, unread size: ", dataAvail ) );
               }
               new HashMap<>();
               new HashMap<>();
               Preconditions.checkNotNull( delegate );
               MapCallback callback = (MapCallback) target;
               RecordViewHolder holder = (RecordViewHolder) callback;
               // Only a holder whose text equals "OK" gets its map configured; otherwise the call
               // still succeeds without touching the map.
               if( StringUtils.isEqual( holder.text, "OK" ) ) {
                  Result uiSettingsResult;
                  try {
                     // Reads the UI settings binder, again preferring a local object over a new
                     // proxy, and recycles the reply once the binder is read.
                     Parcel readOnly = delegate.O( delegate.W(), 25 );
                     IBinder settingsBinder = readOnly.readStrongBinder();
                     if( settingsBinder != null ) {
                        String str = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
                        IInterface settingsInterface = settingsBinder.queryLocalInterface( str );
                        if( settingsInterface instanceof UiSettingsDelegateProxy ) {
                           uiSettingsObject = (UiSettingsDelegateProxy) settingsInterface;
                        }
                        else {
                           uiSettingsObject = new UiSettingsDelegateProxy( settingsBinder, str, 4 );
                        }
                     }
                     readOnly.recycle();
                     uiSettingsResult = new Result( 23, uiSettingsObject );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  // Each of the eight settings calls below sends a fresh parcel holding one int
                  // under its own code; a RemoteException stops the remaining steps as an
                  // AdException.
                  O5 uiSettings = (UiSettingsDelegateProxy) uiSettingsResult.value;
                  // UI settings: the first call switches its setting on, the rest switch theirs off
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 1 );
                     uiSettings.h1( settingsData, 1 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 2 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 16 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 18 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 5 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 4 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 6 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  try {
                     Parcel settingsData = uiSettings.W();
                     settingsData.writeInt( 0 );
                     uiSettings.h1( settingsData, 7 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  // The camera update and the marker below are both built from the holder's
                  // latitude and longitude.
                  double latitude = holder.latitude;
                  double longitude = holder.longitude;
                  LatLng cameraTarget = new LatLng( latitude, longitude );
                  float zoom = holder.zoom;
                  CameraUpdate cameraUpdate;
                  try {
                     // The factory comes from a static field that must be set before this callback
                     // runs; if it is null, the check throws with that message.
                     O5 factory = android.support.v4.media.session.a_2.h;
                     Preconditions.checkNotNullWithMessage( factory, "CameraUpdateFactory is not initialized" );
                     Parcel factoryData = factory.W();
                     // Writes the target point first and the zoom float second, and turns the
                     // returned binder into a CameraUpdate; a null result fails the check below.
                     ParcelUtils.writeParcelable( factoryData, cameraTarget );
                     factoryData.writeFloat( zoom );
                     Parcel factoryReply = factory.O( factoryData, 9 );
                     cameraUpdate = CameraUpdateStub.asInterface( factoryReply.readStrongBinder() );
                     factoryReply.recycle();
                     Preconditions.checkNotNull( cameraUpdate );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  // Passes the camera update's binder to the map delegate before the marker is
                  // added.
                  try {
                     Parcel moveData = delegate.W();
                     ParcelUtils.writeStrongBinder( moveData, cameraUpdate );
                     delegate.h1( moveData, 4 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  // Each marker field is assigned explicitly; position repeats the holder's
                  // coordinates, matching the camera target.
                  MarkerOptions markerOptions = new MarkerOptions();
                  markerOptions.anchorU = 0.5f;
                  markerOptions.anchorV = 1.0f;
                  markerOptions.visible = true;
                  markerOptions.draggable = false;
                  markerOptions.rotation = 0.0f;
                  markerOptions.infoWindowAnchorU = 0.5f;
                  markerOptions.infoWindowAnchorV = 0.0f;
                  markerOptions.alpha = 1.0f;
                  markerOptions.zIndex = 0;
                  markerOptions.position = new LatLng( holder.latitude, holder.longitude );
                  try {
                     Parcel markerData = delegate.W();
                     ParcelUtils.writeParcelable( markerData, markerOptions );
                     // The reply parcel is recycled whether or not a marker binder came back.
                     Parcel markerReply = delegate.O( markerData, 11 );
                     IBinder markerBinder = markerReply.readStrongBinder();
                     if( markerBinder != null ) {
                        String markerIface = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
                        boolean isLocalMarker = markerBinder.queryLocalInterface( markerIface ) instanceof MarkerDelegate;
                     }
                     markerReply.recycle();
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  // The holder's viewType goes out as one int under its own code.
                  int mapType = holder.viewType;
                  try {
                     Parcel typeData = delegate.W();
                     typeData.writeInt( mapType );
                     delegate.h1( typeData, 16 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
                  RecordAdapter adapter = holder.adapter;
                  // Wraps the holder and its adapter so the kind-0 branch can later open the same
                  // coordinates and reach the adapter's activity.
                  OperationCallback longClickCallback = new OperationCallback( holder, adapter );
                  try {
                     // Registers a new kind-0 stub as the long-click listener, so long clicks
                     // arrive through opcode 1 of that branch.
                     MapLongClickStub longClickStub = new MapLongClickStub( longClickCallback );
                     Parcel listenerData = delegate.W();
                     ParcelUtils.writeStrongBinder( listenerData, longClickStub );
                     delegate.h1( listenerData, 29 );
                  } catch( RemoteException e ) {
                     throw new AdException( e );
                  }
               }
               reply.writeNoException();
               return true;
            }
         }
      }
      // Reached for any opcode other than 1 in either branch.
      return false;
   }
}
