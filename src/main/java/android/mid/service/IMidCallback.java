/*
 * Defines a one-method Binder callback through which a service hands a RespObject back to a
 * client, in the usual stub and proxy form. The sending side wraps a remote IBinder in Proxy,
 * which writes the interface token, a 1/0 presence flag and the parcelled response. On the
 * receiving side, Stub.onTransact checks the token, reads the flag and rebuilds the response
 * before calling onResponse.
 */
package android.mid.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMidCallback extends IInterface
{

	void onResponse(RespObject resp) throws RemoteException;
 
	
	abstract class Stub extends Binder implements IMidCallback 
	{
		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}
		
		public static IMidCallback asInterface(IBinder obj)
		{
			if(obj == null)
			{
				return null;
			}
			// A binder from the same process returns its own Stub here, so calls go to it directly
			// without parcelling; otherwise a Proxy is built.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if(iin != null && iin instanceof IMidCallback)
			{
				return (IMidCallback) iin;
			}
			return new Stub.Proxy(obj);
		}
		
		public IBinder asBinder() 
		{
			return this;
		}
		
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
				throws RemoteException
		{
			switch(code)
			{
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_onResponse:
				{
					data.enforceInterface(DESCRIPTOR);
					RespObject resp;
					// This flag mirrors Proxy.onResponse, where 0 means a null response was sent.
					if(0 != data.readInt())
					{
						resp = RespObject.CREATOR.createFromParcel(data);
					}
					else
					{
						resp = null;
					}
					this.onResponse(resp);
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements IMidCallback
		{
			
			private IBinder mRemote;
			
			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			public IBinder asBinder() 
			{

				return mRemote;
			}

			public String getInterfaceDescriptor() 
			{
				return DESCRIPTOR;
			}

			public void onResponse(RespObject resp) throws RemoteException 
			{
				Parcel data = Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					
					if(resp != null)
					{
						data.writeInt(1);
						resp.writeToParcel(data, 0);
					}
					else
					{
						data.writeInt(0);
					}
					// FLAG_ONEWAY with a null reply means this returns without waiting for the
					// receiver to handle the response.
					mRemote.transact(Stub.TRANSACTION_onResponse, data, 
							null, FLAG_ONEWAY);
				}
				finally
				{
					data.recycle();
				}
			}
			
		}
		static final int TRANSACTION_onResponse = IBinder.FIRST_CALL_TRANSACTION;
		private static final String DESCRIPTOR = "android.mid.service.IMidCallback";
	}

}
