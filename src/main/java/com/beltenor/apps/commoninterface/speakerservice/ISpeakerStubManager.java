/*
 * Defines the Binder contract between clients and a speaker service, with four calls. Clients get
 * a Proxy from asInterface; it writes the interface token and the arguments into a Parcel, sends
 * them under a numbered transaction code and reads back an exception marker plus, for the two list
 * calls, a typed list of SpeakerStubBean. On the service side, onTransact reads the same items in
 * the same order and calls the local implementation that extends Stub. Listener arguments travel
 * as strong binders and are rewrapped with ISpeakerStubListener.Stub.asInterface, so both ends
 * must agree on codes, argument order and types.
 */
package com.beltenor.apps.commoninterface.speakerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ISpeakerStubManager extends IInterface {

    void requestTspRmtJobForTest(ISpeakerStubListener speakerListener) throws RemoteException;

    List<SpeakerStubBean> getSpeakerLists() throws RemoteException;

    List<SpeakerStubBean> getSpeakerListsResult(ISpeakerStubListener speakerListener) throws RemoteException;

    void requestDeleteSpeaker(String voiceId,ISpeakerStubListener speakerListener) throws RemoteException;

    abstract class Stub extends Binder implements ISpeakerStubManager {

        /**
         * Token that every Proxy call writes first and that enforceInterface checks in onTransact;
         * it is also the key queryLocalInterface looks up in asInterface.
         */
        private static final String DESCRIPTOR = "com.beltenor.apps.commoninterface.speakerservice.ISpeakerStubManager";
        /**
         * Codes 1 to 4, counted from IBinder.FIRST_CALL_TRANSACTION. Clients and service must share
         * these values, so renumbering one breaks callers built with the old number.
         */
        static final int TRANSACTION_requestTspRmtJobForTest = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSpeakerLists = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSpeakerListsResult = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_requestDeleteSpeaker = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // hand it back directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * com.beltenor.apps.commoninterface.speakerservice.ISpeakerStubManager
         * interface, generating a proxy if needed.
         */
        public static ISpeakerStubManager asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must null-check the
            // result.
            if (obj == null) {
                return null;
            }
            // A non-null match means the service object lives in this process, so calls go
            // straight to it without any parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISpeakerStubManager) {
                return (ISpeakerStubManager) iin;
            }
            // Otherwise the binder belongs to another process and each call is marshalled through
            // a Proxy.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them.
            switch (code) {
                // Answers a descriptor query from a client without calling into the
                // implementation.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_requestTspRmtJobForTest: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder written by the Proxy comes back as a null listener, because
                    // asInterface returns null for null.
                    ISpeakerStubListener speakerListener = ISpeakerStubListener.Stub.asInterface(data.readStrongBinder());
                    this.requestTspRmtJobForTest(speakerListener);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSpeakerLists: {
                    data.enforceInterface(DESCRIPTOR);
                    List<SpeakerStubBean> lists = this.getSpeakerLists();
                    // The no-exception marker must precede the list, because the Proxy calls
                    // readException before createTypedArrayList.
                    reply.writeNoException();
                    // A null list is written as a negative length, which createTypedArrayList on
                    // the client turns back into null.
                    reply.writeTypedList(lists);
                    return true;
                }
                case TRANSACTION_getSpeakerListsResult: {
                    data.enforceInterface(DESCRIPTOR);
                    ISpeakerStubListener resultListener = ISpeakerStubListener.Stub.asInterface(data.readStrongBinder());
                    List<SpeakerStubBean> lists = this.getSpeakerListsResult(resultListener);
                    reply.writeNoException();
                    reply.writeTypedList(lists);
                    return true;
                }
                case TRANSACTION_requestDeleteSpeaker: {
                    data.enforceInterface(DESCRIPTOR);
                    String voiceId = data.readString();
                    ISpeakerStubListener speakerListener = ISpeakerStubListener.Stub.asInterface(data.readStrongBinder());
                    this.requestDeleteSpeaker(voiceId,speakerListener);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side marshaller; flags 0 makes every call block until the service replies.
         */
        private static class Proxy implements ISpeakerStubManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder it wraps, not itself, so asInterface on it builds
                // another Proxy.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void requestTspRmtJobForTest(ISpeakerStubListener speakerListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, and the service receives it as
                    // null.
                    _data.writeStrongBinder(speakerListener != null ? speakerListener.asBinder() : null);
                    mRemote.transact(TRANSACTION_requestTspRmtJobForTest, _data, _reply, 0);
                    // Rethrows an exception that the service side recorded in the reply instead of
                    // writing the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<SpeakerStubBean> getSpeakerLists() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<SpeakerStubBean> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getSpeakerLists, _data, _reply, 0);
                    _reply.readException();
                    // Each element is rebuilt through SpeakerStubBean.CREATOR.
                    _result = _reply.createTypedArrayList(SpeakerStubBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<SpeakerStubBean> getSpeakerListsResult(ISpeakerStubListener speakerListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<SpeakerStubBean> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(speakerListener != null ? speakerListener.asBinder() : null);
                    mRemote.transact(TRANSACTION_getSpeakerListsResult, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(SpeakerStubBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void requestDeleteSpeaker(String voiceId, ISpeakerStubListener speakerListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // voiceId goes before the listener, matching the two reads in the
                    // TRANSACTION_requestDeleteSpeaker case.
                    _data.writeString(voiceId);
                    _data.writeStrongBinder(speakerListener != null ? speakerListener.asBinder() : null);

                    mRemote.transact(TRANSACTION_requestDeleteSpeaker, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
