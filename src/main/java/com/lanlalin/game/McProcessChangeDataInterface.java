/*
 * Defines a Binder interface for sending data reports, error stack traces and heartbeats from one
 * process to another. The Stub is the receiving side: an implementation extends it, and its
 * onTransact unpacks each incoming Parcel and calls the matching method. asInterface gives callers
 * either that local object or a Proxy, which packs the arguments into a Parcel and sends a
 * blocking transaction. Both sides must agree on the descriptor, the transaction codes and the
 * order in which strings are written and read.
 */
package com.lanlalin.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McProcessChangeDataInterface extends IInterface {
    /*
    数据上报
     */
    void onDataReport(String type, String data) throws RemoteException;

    /*
    错误堆栈上报
     */
    void onErrorReport(String stacktrace) throws RemoteException;

    /*
    心跳保护
     */
    void doHeartBeat() throws RemoteException;

    public static abstract class Stub extends Binder implements McProcessChangeDataInterface {
        /**
         * The Proxy writes this string as the interface token and enforceInterface checks it on
         * the Stub, so both processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.lanlalin.game.IMcProcessChangeDataInterface";
        /**
         * The codes run one after another from FIRST_CALL_TRANSACTION. Both onTransact and the
         * Proxy read them from here, so renumbering only one side would send calls to the wrong
         * method.
         */
        static final int TRANSACTION_onDataReport = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onErrorReport = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_doHeartBeat = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registers this object under the descriptor, which lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static McProcessChangeDataInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the local Stub is returned and calls stay direct; otherwise a
            // Proxy wraps the remote binder.
            return ((iInterface != null) && (iInterface instanceof McProcessChangeDataInterface)) ? ((McProcessChangeDataInterface) iInterface) : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query, so a caller can check which interface
                    // this binder speaks.
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onDataReport: {
                    data.enforceInterface(descriptor);
                    String type = data.readString();
                    // The strings are read in the order the Proxy wrote them: type first, then
                    // data.
                    String arg = data.readString();
                    onDataReport(type, arg);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onErrorReport: {
                    data.enforceInterface(descriptor);
                    onErrorReport(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doHeartBeat: {
                    data.enforceInterface(descriptor);
                    doHeartBeat();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements McProcessChangeDataInterface {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void onDataReport(String type, String arg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeString(arg);
                    // Flags of 0 make this a two-way call that waits for the reply. readException
                    // then rethrows any exception the remote side wrote into it.
                    remote.transact(Stub.TRANSACTION_onDataReport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onErrorReport(String stacktrace) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stacktrace);
                    remote.transact(Stub.TRANSACTION_onErrorReport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doHeartBeat() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_doHeartBeat, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
